/*
 * Static pass-through to Kotlin's StringBuilder clear, which hands back the builder that call
 * returns.
 */
package text;

/** Renamed Kotlin runtime helper: kotlin.text.StringsKt.clear(StringBuilder). */
public class StringBuilders {
    protected StringBuilders() {
    }

    public static StringBuilder clear(StringBuilder builder) {
        return kotlin.text.StringsKt.clear(builder);
    }
}
