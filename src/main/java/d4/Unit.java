package d4;

/** Renamed Kotlin runtime type: kotlin.Unit, whose one value is INSTANCE. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
