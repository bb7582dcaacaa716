package app.lambdas;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.Lambda, the base of a lambda with the given arity. */
public abstract class BaseLambda extends kotlin.jvm.internal.Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
