/*
 * Forwards a static last-character lookup to the Kotlin standard library.
 */
package app.text;

/** Renamed Kotlin runtime helper: kotlin.text.StringsKt.last(CharSequence). */
public final class StringExtensions {
    private StringExtensions() {
    }

    /**
     * Empty text makes the Kotlin call throw.
     */
    public static char last(CharSequence text) {
        return kotlin.text.StringsKt.last(text);
    }
}
