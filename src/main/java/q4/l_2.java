package q4;

/** Renamed Kotlin runtime type: kotlin.jvm.functions.Function1, whose invoke is named i. */
public interface l_2 extends kotlin.jvm.functions.Function1 {
    Object i(Object p1);

    @Override
    default Object invoke(Object p1) {
        return i(p1);
    }
}
