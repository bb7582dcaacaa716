package drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * One step of the app's background builder. Each step sets one property of a GradientDrawable
 * and hands on to the step it wraps, so a chain such as fill, then stroke, then corners builds
 * one drawable.
 */
public abstract class DrawableSpec {
    public DrawableSpec wrapped;

    protected abstract void apply(GradientDrawable drawable);

    public final GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        for (DrawableSpec spec = this; spec != null; spec = spec.wrapped) {
            spec.apply(drawable);
        }
        return drawable;
    }
}
