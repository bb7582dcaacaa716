/*
 * Bare TextRange subclass; its type alone marks the range.
 */
package app.cylenia;

public final class LinkRange extends TextRange {
    public LinkRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
