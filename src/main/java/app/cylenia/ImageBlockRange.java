/*
 * A bare TextRange subclass; its type is the only thing it adds.
 */
package app.cylenia;

public final class ImageBlockRange extends TextRange {
    public ImageBlockRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
