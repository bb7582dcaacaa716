package text;

/** Renamed Kotlin runtime helper: kotlin.text.StringsKt.last(CharSequence). */
public final class CharSeqs {
    private CharSeqs() {
    }

    public static char last(CharSequence text) {
        return kotlin.text.StringsKt.last(text);
    }
}
