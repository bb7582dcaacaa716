package common;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** An Observer handing each value to a function (kind 4: a page's orders). */
public final class ObserverAdapter implements Observer<Object> {
    public final int kind;
    public final Function1 callback;

    public ObserverAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
