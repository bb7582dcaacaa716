package r4;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.Lambda, the base of a lambda with the given arity. */
public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
