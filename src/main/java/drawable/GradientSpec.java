package drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/** Fills the shape with a linear gradient from the start colour to the end colour. */
public final class GradientSpec extends DrawableSpec {
    public final GradientDrawable.Orientation orientation;
    public final String startColor;
    public final String endColor;

    public GradientSpec(GradientDrawable.Orientation orientation, String startColor, String endColor) {
        this.orientation = orientation;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    protected void apply(GradientDrawable drawable) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
    }
}
