/*
 * Lets an activity's content draw under the system bars. The decor view stops fitting system
 * windows, both bars become transparent, and the status bar switches to dark icons suited to a
 * light background.
 */
package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Draws the activity behind transparent status and navigation bars (activity 1.8's enableEdgeToEdge). */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }
}
