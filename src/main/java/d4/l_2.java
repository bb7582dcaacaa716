package d4;

/** Renamed Kotlin runtime type: kotlin.Unit, whose one value is named a. */
public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private l_2() {
    }
}
