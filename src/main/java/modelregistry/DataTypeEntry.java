package modelregistry;

import load.DataEncoder;

/**
 * Pairs a data class with the encoder registered for it.
 */
public final class DataTypeEntry {
    public final Class dataClass;
    public final DataEncoder entryFactory;

    public DataTypeEntry(Class dataClass, DataEncoder entryFactory) {
        this.dataClass = dataClass;
        this.entryFactory = entryFactory;
    }
}
