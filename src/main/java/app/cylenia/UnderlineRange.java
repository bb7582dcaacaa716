/*
 * A TextRange subclass adding no state; the type alone marks the range.
 */
package app.cylenia;

public final class UnderlineRange extends TextRange {
    public UnderlineRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
