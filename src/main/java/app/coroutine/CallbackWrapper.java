/*
 * Wraps a single Kotlin Function1 so it can be registered as a LiveData Observer while exposing
 * that same function through FunctionAdapter. onChanged passes each emitted value straight to the
 * function. equals and hashCode are based on the function rather than on the wrapper instance.
 */
package app.coroutine;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts one Function1 to both Observer and FunctionAdapter. The kind is stored, but no method behaves
 * differently because of it.
 */
public final class CallbackWrapper implements Observer, FunctionAdapter {
    public final int kind;

    /**
     * Every branch stores the same function, so the result is identical for any kind, including
     * values with no case.
     */
    public CallbackWrapper(int kind, Function1 function) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.callback = function;
                break;
            case 2:
                this.callback = function;
                break;
            case 3:
                this.callback = function;
                break;
            default:
                this.callback = function;
                break;
        }
    }

    /**
     * Returned as-is as the function delegate, so equals on another wrapper compares against
     * exactly this object.
     */
    public final Function1 callback;

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }

    /**
     * A match requires the other object to be both an Observer and a FunctionAdapter. Its delegate
     * is then compared with this callback through p3_2.d, and kind plays no part.
     */
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && p3_2.d(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && p3_2.d(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && p3_2.d(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && p3_2.d(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    /**
     * Taken from the callback alone, which keeps it in step with equals whatever the kind.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            case 2:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
