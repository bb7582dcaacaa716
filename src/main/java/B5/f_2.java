package B5;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.DefaultConstructorMarker, always passed as null. */
public final class f_2 {
    private f_2() {
    }
}
