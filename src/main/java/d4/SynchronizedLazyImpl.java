/*
 * Delegates to LazyKt.lazy, which runs the initializer under a lock on the first getValue and then
 * returns the cached result.
 */
package d4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Renamed Kotlin runtime type: the synchronized Lazy that lazy {} makes (kotlin.SynchronizedLazyImpl). */
public final class SynchronizedLazyImpl implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public SynchronizedLazyImpl(Function0<?> initializer) {
        // The unchecked cast lets an initializer of any result type be stored as an Object value.
        this.lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
