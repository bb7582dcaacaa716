/*
 * Adds no state to TextRange; the class itself marks the range.
 */
package app.cylenia;

public final class ItalicRange extends TextRange {
    public ItalicRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
