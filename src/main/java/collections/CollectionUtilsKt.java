package collections;

import java.util.List;

/** Renamed Kotlin runtime type: kotlin.collections.CollectionsKt (firstOrNull). */
public final class CollectionUtilsKt {
    private CollectionUtilsKt() {
    }

    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
