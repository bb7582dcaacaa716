/*
 * TextRange with a mutable index, assigned after construction.
 */
package app.cylenia;

public final class IndexedRange extends TextRange {
    public int index;

    public IndexedRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
