/*
 * A TextRange subtype with no state of its own; the class marks the range.
 */
package app.cylenia;

public final class CurtainRange extends TextRange {
    public CurtainRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
