/*
 * Shows one centred icon as the pull-to-refresh header of a SmartRefreshLayout and spins it during
 * one refresh state. onStateChanged starts an endless rotation when the new state has ordinal 11
 * and keeps it in rotateAnimation. onFinish later cancels that animation, clears it from the icon
 * and reports 200 to the layout. The header stays in front of the content (FixedFront) and forces
 * its own height in onMeasure, while the other callbacks do nothing.
 */
package com.ai.tutor.ui.widget;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class AiClassicHeader extends FrameLayout implements RefreshHeader {
    public final ImageView imageView;
    /**
     * The rotation most recently started by onStateChanged, kept so onFinish can cancel it; it is
     * null until the first spin starts.
     */
    public RotateAnimation rotateAnimation;

    public AiClassicHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ImageView imageView_ = new ImageView(context, attributeSet);
        imageView = imageView_;
        // The icon is a square whose sides are the value p3_2.G returns for 20, centred in the
        // header by gravity 17 (Gravity.CENTER).
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) p3_2.G((float) 20), (int) p3_2.G((float) 20));
        lp.gravity = 17;
        imageView_.setLayoutParams(lp);
        imageView_.setImageResource(2131165373);
        addView(imageView_);
    }

    @Override
    public final void onInitialized(RefreshKernel kernel, int i, int i2) {
        p3_2.k(kernel, "kernel");
    }

    @Override
    public final void onReleased(RefreshLayout refreshLayout, int i, int i2) {
        p3_2.k(refreshLayout, "refreshLayout");
    }

    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int i, int i2) {
        p3_2.k(refreshLayout, "refreshLayout");
    }

    /**
     * Stops the spin whether or not the refresh succeeded; clearAnimation also detaches the
     * animation from the icon, and 200 is handed back to the layout as the finish duration.
     */
    @Override
    public final int onFinish(RefreshLayout refreshLayout, boolean succeed) {
        p3_2.k(refreshLayout, "refreshLayout");
        RotateAnimation rotateAnimation = this.rotateAnimation;
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        imageView.clearAnimation();
        return 200;
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public final boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public final void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public final void onMoving(boolean dragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        p3_2.k(colors, "colors");
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        p3_2.k(refreshLayout, "refreshLayout");
        p3_2.k(oldState, "oldState");
        p3_2.k(newState, "newState");
        // The check compares enum ordinals, so it depends on the declaration order of
        // RefreshState; every other state change leaves the icon as it is.
        if (newState.ordinal() == 11) {
            // One full turn about the icon's own centre (pivot type 1, RELATIVE_TO_SELF, at 0.5
            // and 0.5), 500 ms per turn, repeated without end (-1) until onFinish cancels it.
            RotateAnimation rotateAnimation2 = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation2.setFillAfter(!rotateAnimation2.getFillAfter());
            rotateAnimation2.setDuration(500);
            rotateAnimation2.setRepeatCount(-1);
            this.imageView.startAnimation(rotateAnimation2);
            this.rotateAnimation = rotateAnimation2;
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // The width spec passes through unchanged, but the height is always EXACTLY (1073741824)
        // the value p3_2.G returns for 50, whatever the parent offers.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec((int) p3_2.G((float) 50), 1073741824));
    }
}
