/*
 * Static forwarders that let Java callers use Kotlin's text functions trim, replace, contains,
 * startsWith, isBlank and clear as plain static calls. Each method passes its arguments straight
 * through and returns Kotlin's result unchanged.
 */
package text;

/** Renamed Kotlin runtime helpers: kotlin.text.StringsKt (trim, replace, contains, startsWith, isBlank, clear). */
public class StringUtils {
    protected StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String replace(String text, String oldValue, String newValue) {
        // The fixed false makes the match case-sensitive, and every occurrence is replaced, so
        // replace("aA", "a", "b") gives "bA".
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static StringBuilder clear(StringBuilder builder) {
        return kotlin.text.StringsKt.clear(builder);
    }
}
