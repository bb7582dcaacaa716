package reflection;

import kotlin.reflect.KClass;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.Reflection. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** The same, typed as the runtime's class reference. */
    public static kotlin.jvm.internal.ClassReference getOrCreateClass(Class javaClass) {
        return (kotlin.jvm.internal.ClassReference) getOrCreateKotlinClass(javaClass);
    }
}
