package r4;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.Lambda, the base of a lambda with the given arity. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
