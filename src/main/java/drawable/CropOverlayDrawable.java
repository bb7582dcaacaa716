/*
 * Draws a crop frame inside its bounds. draw() strokes the bounds rectangle, then fills eight
 * bars, two per corner, sized from the bounds. setAlpha and setColorFilter forward to both paints
 * so frame and handles change together. getOpacity reports TRANSLUCENT because the interior is
 * left undrawn.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The crop frame of CropImageView: a green frame (it shows over white paper) over its bounds with thick L-shaped handles at
 * the four corners, where a drag resizes the frame.
 */
public final class CropOverlayDrawable extends Drawable {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlayDrawable() {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.rgb(0x21, 0xAF, 0x19));
        // The 3 px stroke is centred on the bounds edge, so half of it falls outside the bounds.
        framePaint.setStrokeWidth(3f);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(Color.rgb(0x21, 0xAF, 0x19));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Zero width or height draws nothing at all.
        if (b.isEmpty()) {
            return;
        }
        canvas.drawRect(b, framePaint);
        // Handles are 40 px long, or half the shorter side on a small frame; e.g. bounds 60 x 200
        // give min(40, 30) = 30, so the two top bars meet exactly at the middle.
        int len = Math.min(40, Math.min(b.width(), b.height()) / 2);
        // Bar thickness is fixed at 8 px and not clamped, so on a side shorter than 16 px the bars
        // are thicker than they are long.
        int t = 8;
        // Corner handles: a horizontal and a vertical bar at each corner.
        canvas.drawRect(b.left, b.top, b.left + len, b.top + t, handlePaint);
        canvas.drawRect(b.left, b.top, b.left + t, b.top + len, handlePaint);
        canvas.drawRect(b.right - len, b.top, b.right, b.top + t, handlePaint);
        canvas.drawRect(b.right - t, b.top, b.right, b.top + len, handlePaint);
        // Bottom and right bars start at bottom - t / - len and right - len / - t, so every bar
        // stays inside the bounds.
        canvas.drawRect(b.left, b.bottom - t, b.left + len, b.bottom, handlePaint);
        canvas.drawRect(b.left, b.bottom - len, b.left + t, b.bottom, handlePaint);
        canvas.drawRect(b.right - len, b.bottom - t, b.right, b.bottom, handlePaint);
        canvas.drawRect(b.right - t, b.bottom - len, b.right, b.bottom, handlePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        framePaint.setAlpha(alpha);
        handlePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        framePaint.setColorFilter(colorFilter);
        handlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
