package fontcache;

import android.graphics.Typeface;

/** Typefaces loaded from assets once and shared by the views that use them. */
public final class FontCache {
    /** D-DIN Bold (assets/fonts/D-DIN-Bold.ttf), or null until loaded or if it can't be. */
    public static Typeface dinBold;

    private FontCache() {
    }
}
