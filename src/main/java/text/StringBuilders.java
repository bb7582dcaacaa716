package text;

/** Renamed Kotlin runtime helper: kotlin.text.StringsKt.clear(StringBuilder). */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder clear(StringBuilder builder) {
        return kotlin.text.StringsKt.clear(builder);
    }
}
