/*
 * TextRange subtype with no extra fields; its class alone identifies the range kind.
 */
package app.cylenia;

public final class BlockRange extends TextRange {
    public BlockRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
