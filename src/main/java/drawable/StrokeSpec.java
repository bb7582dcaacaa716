package drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/** Draws a white outline of the given width, in pixels. */
public final class StrokeSpec extends DrawableSpec {
    public final int width;

    public StrokeSpec(int width) {
        this.width = width;
    }

    @Override
    protected void apply(GradientDrawable drawable) {
        drawable.setStroke(width, Color.WHITE);
    }
}
