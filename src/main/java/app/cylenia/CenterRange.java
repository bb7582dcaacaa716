/*
 * A TextRange with no added state; the class distinguishes this kind of range.
 */
package app.cylenia;

public final class CenterRange extends TextRange {
    public CenterRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
