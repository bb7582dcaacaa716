/*
 * Capture group numbers for a quote pattern's post and author values, or -1 when absent.
 */
package app.cylenia;

public final class QuoteTagInfo {
    public byte authorGroup;
    public byte postGroup;
}
