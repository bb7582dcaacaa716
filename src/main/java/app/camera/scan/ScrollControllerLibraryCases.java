package app.camera.scan;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.q0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The library cases (ids 2 and 3: Material's CarouselLayoutManager and MaterialCalendar smooth
 * scrollers) that ScrollController held, moved here unchanged; out of the build (the library has its
 * own); ScrollController keeps ids 0 and 1. The type of target has to fit the id: id 2
 * casts target to CarouselLayoutManager, so any other target with id 2 throws ClassCastException.
 */
public final class ScrollControllerLibraryCases extends LinearSmoothScroller {
    public final int id;
    public final Object target;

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

    /**
     * Here the caller picks the id. Only 2 and 3 change behaviour beyond the default.
     */
    public ScrollControllerLibraryCases(q0_2 layoutManager, Context context, int id) {
        super(context);
        this.id = id;
        this.target = layoutManager;
    }
}
