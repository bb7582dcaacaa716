/*
 * Smooth scroller for vertical lists that brings its target row to the bottom edge of the list.
 * Each constructor fixes the id and keeps the object it was built for in target. Every override
 * except getVerticalSnapPreference defers to LinearSmoothScroller for any id, so distance, speed
 * and direction are the library defaults.
 */
package app.camera.scan;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.ai.tutor.ui.widget.AskView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

/**
 * Smooth scroller whose behaviour is chosen by id: 0 for the chat list, 1 for AskView. Ids 2 and 3
 * (library scrollers) are in ScrollControllerLibraryCases.
 */
public final class ScrollController extends LinearSmoothScroller {
    public final int id;
    public final Object target;

    public ScrollController(Context context, AskView askView) {
        super(context);
        this.id = 1;
        p3_2.k(context, "context");
        this.target = askView;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        // The switch has only a default branch, so the id does not change the horizontal distance.
        switch (this.id) {
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.id) {
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.id) {
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.id) {
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int getVerticalSnapPreference() {
        switch (this.id) {
            case 0:
                // 1 is SNAP_TO_END, so the target row's bottom is aligned with the list's bottom
                // for both chat and AskView.
                return 1;
            case 1:
                return 1;
            default:
                return super.getVerticalSnapPreference();
        }
    }

    /**
     * Chat-list constructor with id 0; unlike the AskView constructor it does not check the
     * context with p3_2.k.
     */
    public ScrollController(AiTutorChatFragment aiTutorChatFragment, Context context) {
        super(context);
        this.id = 0;
        this.target = aiTutorChatFragment;
    }
}
