/*
 * Adds nothing to TextRange; the subclass type itself tags the matched range.
 */
package app.cylenia;

public final class BoldRange extends TextRange {
    public BoldRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
