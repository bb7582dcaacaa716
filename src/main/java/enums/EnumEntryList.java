package enums;

import java.util.AbstractList;

/** Renamed Kotlin runtime type: the entries list of an enum class, in declaration order. */
public class EnumEntryList<E extends Enum<E>> extends AbstractList<E> {
    private final E[] values;

    public EnumEntryList(E[] values) {
        this.values = values;
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
