/*
 * Frame that wraps a single CircleSvgaImageView and builds a rounded, filled and stroked
 * background spec for itself. The corner radius is recomputed from the frame's width on every
 * layout.
 */
package com.ai.tutor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;

import holders.ChildViewHolder;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;
import drawable.StrokeSpec;

import androidx.viewbinding.ViewBindings;

public final class ShapeSvgaImageView extends FrameLayout {

    /**
     * Holds this frame and the circular SVGA child; getSvgaView reads the child back out of it.
     */
    public final ChildViewHolder binding;

    public ShapeSvgaImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        h3_2.j(context, "context");
        LayoutInflater.from(context).inflate(2131427432, this);
        CircleSvgaImageView circleSvgaImageView = (CircleSvgaImageView) ViewBindings.findChildViewById(this, 2131231410);
        if (circleSvgaImageView == null) {
            // The layout must provide this child; without it, construction fails with the resource
            // name in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(2131231410)));
        }
        this.binding = new ChildViewHolder(this, 15, circleSvgaImageView);
    }

    public final CircleSvgaImageView getSvgaView() {
        CircleSvgaImageView circleSvgaImageView = (CircleSvgaImageView) this.binding.child;
        h3_2.i(circleSvgaImageView, "svga");
        return circleSvgaImageView;
    }

    @Override
    public final void onLayout(boolean z10, int i10, int i11, int i12, int i13) {
        super.onLayout(z10, i10, i11, i12, i13);
        // The corner radius is half the width, so a square frame of 120 px gets radius 60 and its
        // background becomes a full circle matching the clipped child.
        CornerSpec cornerRadiusI = A6.i(getWidth() / 2);
        // The specs nest: the corner spec sits inside the solid fill, and the fill sits inside a
        // stroke whose width comes from j3_2.m(3). The outermost spec is handed to A6.T together
        // with this view.
        DrawableSpec colorBackground = new SolidColorSpec("#C7E1BB");
        colorBackground.wrapped = cornerRadiusI;
        int strokeWidth = j3_2.m(3);
        DrawableSpec borderBackground = new StrokeSpec(strokeWidth);
        borderBackground.wrapped = colorBackground;
        A6.T(this, borderBackground);
    }
}
