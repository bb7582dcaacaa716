/*
 * A TextRange subtype that adds no state; only its class marks the kind of range.
 */
package app.cylenia;

public final class AttachmentRange extends TextRange {
    public AttachmentRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
