package q4;

/** Renamed Kotlin runtime type: kotlin.jvm.functions.Function3, whose invoke is named g (no result). */
public interface q_2 extends kotlin.jvm.functions.Function3 {
    void g(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        g(p1, p2, p3);
        return kotlin.Unit.INSTANCE;
    }
}
