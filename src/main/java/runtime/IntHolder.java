package runtime;

/** Renamed Kotlin runtime type: kotlin.jvm.internal.Ref.IntRef, a mutable int captured by a lambda (here value). */
public final class IntHolder {
    public int value;
}
