/*
 * Builds one shared IndexMaps when the class loads, giving it three empty HashMaps, and exposes it
 * as cache beside a singleton INSTANCE.
 */
package classifier;

import java.util.HashMap;
import java.util.LinkedList;

public final class ClassifierCache {
    public static final IndexMaps cache;
    public static final ClassifierCache INSTANCE = new ClassifierCache();

    static {
        IndexMaps indexMaps = new IndexMaps();
        indexMaps.byName = new HashMap(16);
        indexMaps.byId = new HashMap(32);
        indexMaps.bySet = new HashMap(16);
        new LinkedList();
        cache = indexMaps;
    }
}
