/*
 * Image range keeping url, width and height; like HeadingRange, it stores content.length() in end
 * rather than an end offset.
 */
package app.cylenia;

public final class ImageRange extends TextRange {
    public final int height;
    public final String url;
    public final int width;

    public ImageRange(int position, String url, String content, int width, int height) {
        super(position, content.length(), content);
        this.url = url;
        this.height = height;
        this.width = width;
    }
}
