/*
 * Bare TextRange subclass; only its type sets it apart.
 */
package app.cylenia;

public final class TableRange extends TextRange {
    public TableRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
