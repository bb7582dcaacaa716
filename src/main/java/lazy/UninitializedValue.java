package lazy;

/** Renamed Kotlin runtime type: kotlin.UNINITIALIZED_VALUE, the mark of a lazy value not made yet. */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
