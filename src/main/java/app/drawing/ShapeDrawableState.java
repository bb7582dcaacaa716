/*
 * Holds the shared settings for ShapedDrawable objects: newDrawable builds a drawable from this
 * state, and the copy constructor snapshots another state so it can be changed without altering
 * the source's padding rectangle.
 */
package app.drawing;

import appearance.AppearanceProvider;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeDrawableState extends Drawable.ConstantState {
    public float cornerRadius;
    public AppearanceProvider shapeAppearance;
    public ShapeModel shapeState;
    public ColorStateList iconTint = null;
    public ColorStateList textTint = null;
    public ColorStateList strokeTint = null;
    public ColorStateList backgroundTint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public int paddingTop;
    public int paddingRight;
    public int paddingLeft;
    public Rect padding = null;
    public boolean autoMirrored;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public float elevation = 0.0f;
    public int paddingBottom;
    public Paint.Style paintStyle;

    @Override
    public Drawable newDrawable() {
        // The flag records that this drawable came from a constant state rather than being built
        // directly.
        ShapedDrawable drawableState = new ShapedDrawable(this);
        drawableState.fromConstantState = true;
        return drawableState;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reporting no configuration types means no configuration change is ever counted as
        // affecting this state.
        return 0;
    }

    /**
     * Copies every field; the tints, shape model and appearance provider stay shared references,
     * and padding is the only field given its own Rect, so later edits to this padding leave the
     * source's unchanged.
     */
    public ShapeDrawableState(ShapeDrawableState aShapeState) {
        autoMirrored = false;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        shapeState = aShapeState.shapeState;
        shapeAppearance = aShapeState.shapeAppearance;
        cornerRadius = aShapeState.cornerRadius;
        iconTint = aShapeState.iconTint;
        textTint = aShapeState.textTint;
        tintMode = aShapeState.tintMode;
        backgroundTint = aShapeState.backgroundTint;
        alpha = aShapeState.alpha;
        scaleX = aShapeState.scaleX;
        paddingRight = aShapeState.paddingRight;
        paddingLeft = aShapeState.paddingLeft;
        autoMirrored = aShapeState.autoMirrored;
        scaleY = aShapeState.scaleY;
        translationX = aShapeState.translationX;
        translationY = aShapeState.translationY;
        elevation = aShapeState.elevation;
        paddingTop = aShapeState.paddingTop;
        paddingBottom = aShapeState.paddingBottom;
        strokeTint = aShapeState.strokeTint;
        paintStyle = aShapeState.paintStyle;
        // A null source padding leaves this padding null, its field default.
        if (aShapeState.padding != null) {
            padding = new Rect(aShapeState.padding);
        }
    }

    /**
     * Starts from the field defaults (alpha 255, scale 1, no translation or elevation, SRC_IN tint
     * mode, FILL_AND_STROKE paint), sets only the shape model and leaves the appearance provider
     * null.
     */
    public ShapeDrawableState(ShapeModel aShapeState) {
        autoMirrored = false;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        shapeState = aShapeState;
        shapeAppearance = null;
    }
}
