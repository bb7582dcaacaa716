/*
 * Clips an SVGA player view to a circle. Each onDraw rebuilds one reused Path as the largest
 * circle centred in the view, clips the canvas to it, and then lets the player draw inside that
 * clip.
 */
package com.ai.tutor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;

import java.net.MalformedURLException;
import java.security.NoSuchAlgorithmException;

import svga.SvgaPlayerView;

public final class CircleSvgaImageView extends SvgaPlayerView {

    /**
     * Reused across draws so no Path is allocated per frame. Its contents only reflect the view
     * size as of the most recent draw.
     */
    public final Path path;

    public CircleSvgaImageView(Context context, AttributeSet attributeSet) throws MalformedURLException, NoSuchAlgorithmException {
        super(context, attributeSet, 0);
        h3_2.j(context, "context");
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        h3_2.j(canvas, "canvas");
        float width = getWidth();
        float height = getHeight();
        // Clip to the largest circle that fits the view
        float radius = (width > height ? height : width) / 2.0f;
        Path path = this.path;
        // Reset first, or each draw would add another circle to the same path.
        path.reset();
        path.addCircle(width / 2.0f, height / 2.0f, radius, Path.Direction.CCW);
        // Clipping must happen before super.onDraw so the player's frame is cut to the circle. For
        // a 200x100 view, the circle is centred at (100, 50) with radius 50.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public final Path getPath() {
        return this.path;
    }
}
