/*
 * TextRange subtype without added state; its class names the range.
 */
package app.cylenia;

public final class TableRowRange extends TextRange {
    public TableRowRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
