package com.lx.mathjax.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import ru.noties.jlatexmath.awt.AndroidGraphics2D;
import ru.noties.jlatexmath.awt.Color;

/**
 * A laid-out formula that paints itself on a Canvas in AjLatexMath's colour. It hands on to
 * jlatexmath-android's TeXIcon; without one (see TeXFormula) it is the plain renderer, which draws
 * the formula's source text at the formula's size.
 */
public final class TeXIcon {
    private final org.scilab.forge.jlatexmath.TeXIcon icon;
    private final String source;
    private final Paint plainPaint;
    private Insets insets = new Insets(0, 0, 0, 0);

    TeXIcon(org.scilab.forge.jlatexmath.TeXIcon icon, String source, float sizePx) {
        this.icon = icon;
        this.source = source;
        if (icon == null) {
            plainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            plainPaint.setTextSize(sizePx);
        } else {
            plainPaint = null;
        }
    }

    /** True when jlatexmath laid out the formula, false for the plain rendering of the source. */
    public boolean isTypeset() {
        return icon != null;
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
        if (icon != null) {
            icon.setInsets(new ru.noties.jlatexmath.awt.Insets(insets.top, insets.left, insets.bottom, insets.right));
        }
    }

    public int getIconWidth() {
        if (icon != null) {
            return icon.getIconWidth();
        }
        return (int) Math.ceil(plainPaint.measureText(source)) + insets.left + insets.right;
    }

    public int getIconHeight() {
        if (icon != null) {
            return icon.getIconHeight();
        }
        Paint.FontMetricsInt fm = plainPaint.getFontMetricsInt();
        return fm.bottom - fm.top + insets.top + insets.bottom;
    }

    public void paintIcon(Canvas canvas, int x, int y) {
        if (icon != null) {
            icon.setForeground(new Color(AjLatexMath.getColor()));
            AndroidGraphics2D graphics = new AndroidGraphics2D();
            graphics.setCanvas(canvas);
            icon.paintIcon(null, graphics, x, y);
            return;
        }
        plainPaint.setColor(AjLatexMath.getColor());
        canvas.drawText(source, x + insets.left, y + insets.top - plainPaint.getFontMetricsInt().top, plainPaint);
    }
}
