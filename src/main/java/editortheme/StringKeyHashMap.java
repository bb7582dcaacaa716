/*
 * HashMap that treats any non-String argument as absent: containsKey and containsValue return
 * false, and get and remove return null without touching the map.
 */
package editortheme;

import java.util.HashMap;

public final class StringKeyHashMap extends HashMap {
    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        return super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof String)) {
            return false;
        }
        return super.containsValue(value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        // Stored values are cast to String on the way out, so a non-String value fails here with
        // ClassCastException.
        return (String) super.get((String) key);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (String) super.remove(key);
    }
}
