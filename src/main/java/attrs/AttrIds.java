/*
 * Supplies two fixed int arrays of attribute ids as shared constants.
 */
package attrs;

public abstract class AttrIds {
    public static final int[] ATTR_IDS_PRIMARY = {2130903665, 2130904137};
    public static final int[] ATTR_IDS_SECONDARY = {16842931, 2130903677, 2130903678, 2130903679, 2130903728, 2130903738, 2130903739};
}
