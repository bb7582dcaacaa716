/*
 * Capture group numbers for an image pattern's width, height and url, or -1 when the pattern lacks
 * that value.
 */
package app.cylenia;

public final class ImageTagInfo {
    public byte heightGroup;
    public byte urlGroup;
    public byte widthGroup;
}
