package text;

/** Renamed Kotlin runtime type: kotlin.text.StringsKt (contains). */
public final class StringSearchKt {
    private StringSearchKt() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
