/*
 * Plain TextRange subclass; its type is what marks the range.
 */
package app.cylenia;

public final class QuoteRange extends TextRange {
    public QuoteRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
