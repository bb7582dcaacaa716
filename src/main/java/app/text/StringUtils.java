package app.text;

/** The same renamed Kotlin runtime helpers as text.StringUtils, under the other name callers use. */
public final class StringUtils extends text.StringUtils {
    private StringUtils() {
    }
}
