package functions;

/** Renamed Kotlin runtime type: kotlin.jvm.functions.Function3. */
public interface ThreeArgFunction extends kotlin.jvm.functions.Function3 {
}
