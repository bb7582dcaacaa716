package reflection;

import kotlin.reflect.KClass;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.Reflection. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
