/*
 * TextRange subtype with no added members; the class tags the range.
 */
package app.cylenia;

public final class SeparatorRange extends TextRange {
    public SeparatorRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
