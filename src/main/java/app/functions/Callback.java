package app.functions;

/** Renamed Kotlin runtime type: kotlin.jvm.functions.Function1, a block taking one value. */
public interface Callback extends kotlin.jvm.functions.Function1 {
}
