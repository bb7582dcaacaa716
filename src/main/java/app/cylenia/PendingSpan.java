/*
 * A formula's TeX text, with the start and end offsets its image span will cover.
 */
package app.cylenia;

public final class PendingSpan {
    public int start;
    public int end;
    public String text;
}
