/*
 * TextRange that also carries a mutable tagName, assigned after construction.
 */
package app.cylenia;

public final class ColorTagRange extends TextRange {
    public String tagName;

    public ColorTagRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
