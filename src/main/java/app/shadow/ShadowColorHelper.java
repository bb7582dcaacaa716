/*
 * Computes a replacement for a color from a pixel distance, using a boolean and three colors read
 * from the context at construction (false or transparent when unset) plus the display density.
 * applyShadow returns the color unchanged unless the flag is on and its opaque form equals
 * textColor. Otherwise it passes the opaque color, a progress value and shadowColor to p3_2.W, may
 * composite outlineColor over that, and hands back the input's alpha through ColorMath.withAlpha.
 */
package app.shadow;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import colors.ColorMath;

public final class ShadowColorHelper {
    public static final int SHADOW_SPREAD = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int shadowColor;
    public final int outlineColor;
    public final int textColor;
    public final float density;

    public ShadowColorHelper(Context context) {
        enabled = I3_2.S(context, 2130903464, false);
        shadowColor = p3_2.B(context, 2130903463, Color.TRANSPARENT);
        outlineColor = p3_2.B(context, 2130903462, Color.TRANSPARENT);
        textColor = p3_2.B(context, 2130903334, Color.TRANSPARENT);
        float d = context.getResources().getDisplayMetrics().density;
        this.density = d;
    }

    public final int applyShadow(float shadowLowerDp, int colorStart) {
        if (!enabled || ColorMath.withAlpha(colorStart, 0xFF) != textColor) {
            return colorStart;
        }

        float progress;
        // Progress is 0 for a non-positive density or distance, which also skips the outline step.
        // Otherwise it is (4.5·ln(1+x) + 2)/100 capped at 1, with x the distance over density.
        // Example: 30 at density 3 gives x = 10, ln 11 ≈ 2.40, 12.79, so progress ≈ 0.128.
        if (density <= 0 || shadowLowerDp <= 0) {
            progress = 0f;
        } else {
            float x = shadowLowerDp / density;
            double logVal = Math.log1p(x);
            float mapped = (float) logVal * 4.5f + 2.0f;
            progress = Math.min(mapped / 100.0f, 1.0f);
        }
        int targetColor = shadowColor;
        int originalAlpha = Color.alpha(colorStart);
        int finalColor = p3_2.W(ColorMath.withAlpha(colorStart, 0xFF), progress, targetColor);
        // The outline goes on only when progress is above 0 and outlineColor is not
        // Color.TRANSPARENT.
        if (progress > 0 && outlineColor != Color.TRANSPARENT) {
            finalColor = ColorMath.composite(ColorMath.withAlpha(outlineColor, SHADOW_SPREAD), finalColor);
        }
        return ColorMath.withAlpha(finalColor, originalAlpha);
    }
}
