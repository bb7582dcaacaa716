/*
 * Holds one line of an align block and where its "&=" falls, or -1 when it has none.
 */
package app.cylenia;

public final class AlignedLine {
    public String text;
    public int alignIndex;
}
