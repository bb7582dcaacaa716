/*
 * Pairs a data class with the Glide Encoder for it. Both fields are fixed at construction.
 */
package modelregistry;

import com.bumptech.glide.load.Encoder;

public final class DataTypeEntry {
    public final Class dataClass;
    public final Encoder entryFactory;

    public DataTypeEntry(Class dataClass, Encoder entryFactory) {
        this.dataClass = dataClass;
        this.entryFactory = entryFactory;
    }
}
