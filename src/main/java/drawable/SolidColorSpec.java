package drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/** Fills the shape with one colour, given as "#RRGGBB" or "#AARRGGBB". */
public final class SolidColorSpec extends DrawableSpec {
    public final String color;

    public SolidColorSpec(String color) {
        this.color = color;
    }

    @Override
    protected void apply(GradientDrawable drawable) {
        drawable.setColor(Color.parseColor(color));
    }
}
