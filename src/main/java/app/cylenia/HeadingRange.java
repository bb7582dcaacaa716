/*
 * Range whose end field receives content.length(), so end here is a length, not an end offset.
 */
package app.cylenia;

public final class HeadingRange extends TextRange {
    public HeadingRange(String content, int position) {
        super(position, content.length(), content);
    }
}
