/*
 * Adds nothing to TextRange; its class identifies the range.
 */
package app.cylenia;

public final class StrikeRange extends TextRange {
    public StrikeRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
