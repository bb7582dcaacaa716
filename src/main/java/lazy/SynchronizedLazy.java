package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Renamed Kotlin runtime type: kotlin.SynchronizedLazyImpl, made once under a lock. */
public final class SynchronizedLazy implements Lazy<Object> {
    private Function0 initializer;
    private volatile Object value = UninitializedValue.INSTANCE;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (value == UninitializedValue.INSTANCE) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != UninitializedValue.INSTANCE;
    }
}
