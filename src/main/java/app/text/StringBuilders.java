package app.text;

/** The same renamed Kotlin runtime helpers as text.StringBuilders, under the other name callers use. */
public final class StringBuilders extends text.StringBuilders {
    private StringBuilders() {
    }
}
