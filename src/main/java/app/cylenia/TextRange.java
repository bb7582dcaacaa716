/*
 * Base for parsed ranges, each holding a start, an end and its text, all fixed at construction.
 */
package app.cylenia;

public abstract class TextRange implements Comparable {
    public final int start;
    public final int end;
    public final CharSequence text;

    public TextRange(int start, int end, CharSequence text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    // Ascending by start; for equal starts the longer range comes first.
    @Override
    public final int compareTo(Object o) {
        TextRange other = (TextRange) o;
        if (start < other.start || (start == other.start && end > other.end)) {
            return -1;
        }
        if (start == other.start && end == other.end) {
            return 0;
        }
        return 1;
    }
}
