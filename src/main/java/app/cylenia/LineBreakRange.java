/*
 * A TextRange subtype with nothing added; the class names the range kind.
 */
package app.cylenia;

public final class LineBreakRange extends TextRange {
    public LineBreakRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
