/*
 * TextRange subclass without added fields; only its type tells it apart.
 */
package app.cylenia;

public final class InlineRange extends TextRange {
    public InlineRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
