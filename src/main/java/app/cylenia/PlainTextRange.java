/*
 * A TextRange with no extra state; only the class distinguishes it.
 */
package app.cylenia;

public final class PlainTextRange extends TextRange {
    public PlainTextRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
