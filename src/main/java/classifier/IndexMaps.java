/*
 * Mutable holder of three HashMap indexes, each null until assigned.
 */
package classifier;

import java.util.HashMap;

public final class IndexMaps {
    public HashMap byName;
    public HashMap byId;
    public HashMap bySet;
}
