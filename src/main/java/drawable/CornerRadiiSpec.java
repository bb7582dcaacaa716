package drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounds each corner by its own radius, in pixels: radii holds eight values, an x/y pair per corner
 * in the order top-left, top-right, bottom-right, bottom-left (as GradientDrawable.setCornerRadii).
 */
public final class CornerRadiiSpec extends DrawableSpec {
    public float[] radii = new float[8];

    @Override
    protected void apply(GradientDrawable drawable) {
        drawable.setCornerRadii(radii);
    }
}
