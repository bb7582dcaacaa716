/*
 * TextRange that also carries a mutable tagName, set after construction.
 */
package app.cylenia;

public final class LatexRange extends TextRange {
    public String tagName;

    public LatexRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
