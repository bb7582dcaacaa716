package app.camera.scan;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.q0_2;

import com.ai.tutor.ui.widget.AskView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The library cases (ids 2 and 3: Material's CarouselLayoutManager and MaterialCalendar smooth
 * scrollers) that ScrollController held, moved here unchanged; out of the build (the library has its
 * own). Smooth scroller whose behaviour is chosen by id. The type of target has to fit the id: id 2
 * casts target to CarouselLayoutManager, so any other target with id 2 throws ClassCastException.
 */
public final class ScrollControllerLibraryCases extends LinearSmoothScroller {
    public final int id;
    public final Object target;

    public ScrollControllerLibraryCases(Context context, AskView askView) {
        super(context);
        this.id = 1;
        p3_2.k(context, "context");
        this.target = askView;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.id) {
            case 2:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.id) {
            case 2:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.id) {
            case 3:
                // This sets the milliseconds spent per pixel. Example: at 400 dpi it gives 0.25 ms
                // per pixel, so 1000 px take about 250 ms.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.id) {
            case 2:
                ((CarouselLayoutManager) this.target).getClass();
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int getVerticalSnapPreference() {
        switch (this.id) {
            // Ids 0 and 1 both return 1, which is SNAP_TO_END, so the target lines up with the
            // bottom edge.
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return super.getVerticalSnapPreference();
        }
    }

    /**
     * Here the caller picks the id. Only 2 and 3 change behaviour beyond the default.
     */
    public ScrollControllerLibraryCases(q0_2 layoutManager, Context context, int id) {
        super(context);
        this.id = id;
        this.target = layoutManager;
    }

    /**
     * Used by the chat fragment; id 0 snaps the target to the end.
     */
    public ScrollControllerLibraryCases(AiTutorChatFragment aiTutorChatFragment, Context context) {
        super(context);
        this.id = 0;
        this.target = aiTutorChatFragment;
    }
}
