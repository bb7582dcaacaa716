package u5;

import enums.EnumEntryList;

/** Renamed Kotlin runtime type: the entries list of an enum class. */
public final class a_2<E extends Enum<E>> extends EnumEntryList<E> {
    public a_2(E[] values) {
        super(values);
    }
}
