package lambdas;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.FunctionAdapter. */
public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
