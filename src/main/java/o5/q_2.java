package o5;

import java.util.List;

/** Renamed Kotlin runtime type: kotlin.collections.EmptyList; a is its one value. */
public final class q_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private q_2() {
    }
}
