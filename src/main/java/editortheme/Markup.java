/*
 * Shared markup constants: a singleton, a Symbol for "<", its entity text, a caret marker and a
 * CharEscaper built with 23.
 */
package editortheme;

import compat.CharEscaper;

import symbols.Symbol;

public final class Markup {
    public static final Markup INSTANCE = new Markup();
    public static final Symbol LT_TOKEN = new Symbol("<");
    public static String ltEntity = "&lt;";
    public static String caretMark = "^";
    public static final CharEscaper ESCAPER;

    static {
        ltEntity = "&lt;";
        caretMark = "^";
        ESCAPER = new CharEscaper(23);
    }
}
