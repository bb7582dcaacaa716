package drawable;

import android.graphics.drawable.GradientDrawable;

/** Rounds all four corners by the same radius, in pixels. */
public final class CornerSpec extends DrawableSpec {
    public final int radius;

    public CornerSpec(int radius) {
        this.radius = radius;
    }

    @Override
    protected void apply(GradientDrawable drawable) {
        drawable.setCornerRadius(radius);
    }
}
