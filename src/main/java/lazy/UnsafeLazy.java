package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Renamed Kotlin runtime type: kotlin.UnsafeLazyImpl (lazy without locking); the caller fills initializer and value. */
public final class UnsafeLazy implements Lazy<Object> {
    public Function0 initializer;
    public Object value = UninitializedValue.INSTANCE;

    @Override
    public Object getValue() {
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
