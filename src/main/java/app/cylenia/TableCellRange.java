/*
 * A TextRange with no extra fields; the subtype marks the range kind.
 */
package app.cylenia;

public final class TableCellRange extends TextRange {
    public TableCellRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
