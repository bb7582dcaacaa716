package app.functions;

/** Renamed Kotlin runtime type: kotlin.jvm.functions.Function0, a block with no argument. */
public interface Action extends kotlin.jvm.functions.Function0 {
}
