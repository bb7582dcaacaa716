package jvm;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.Lambda, the base of a lambda with the given arity. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
