/*
 * Image span that centers its bitmap on the middle of the text and reserves line height around it;
 * getSize sets the metrics and draw places the image.
 */
package app.cylenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    /**
     * startY is the baseline, and (ascent + descent)/2 is the text's middle relative to it. Half
     * the drawable's bounds bottom is subtracted so the image centers on that point. Example:
     * ascent -40, descent 10 and bottom 60 give -45, so the image spans from 45 above to 15 below
     * the baseline.
     */
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float startX, int top, int startY, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int midPoint = startY + (((fontMetricsInt.descent + fontMetricsInt.ascent) - drawable.getBounds().bottom) / 2);
        canvas.save();
        canvas.translate(startX, midPoint);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * fm is null when only the width is wanted. Otherwise the line gets room for the image
     * centered a quarter of the text height above the baseline. Example: text 40 high and image 60
     * give top and ascent -40, and bottom and descent 20. The width returned is bounds.right.
     */
    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int textBounds = fmPaint.bottom - fmPaint.top;
            int drawableBounds = bounds.bottom - bounds.top;
            int diff = drawableBounds / 2;
            int fourth = textBounds / 4;
            int b = diff - fourth;
            fm.top = -(diff + fourth);
            fm.ascent = fm.top;
            fm.bottom = b;
            fm.descent = b;
        }
        return bounds.right;
    }
}
