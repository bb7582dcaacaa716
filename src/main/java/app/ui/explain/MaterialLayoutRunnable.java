/*
 * Runs one Material widget step chosen by action on target: a layout request on a carousel (3) or
 * on a text input layout's n (8), the end of a side sheet settle (5), or showing or syncing a
 * dropdown popup (6, 7). Any other action does nothing. Each case casts target to the type it
 * expects, so a mismatched pair throws ClassCastException.
 */
package app.ui.explain;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import drag.DragHelper;

import endicon.DropdownController;
import endicon.DropdownMenu;

import support.SheetSettleTracker;

/**
 * The cases of ViewActionRunnable that repeat Material's own widget internals (carousel layout,
 * side sheet settling, dropdown menu, text input layout); Material does this itself, so the class
 * stays out of the build.
 */
public final class MaterialLayoutRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * Nothing here ties action to target; run casts target by action.
     */
    public MaterialLayoutRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 3:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 5:
                SheetSettleTracker settleTracker = (SheetSettleTracker) this.target;
                // pending is cleared first, whichever branch follows.
                settleTracker.pending = false;
                DragHelper dragHelper = ((SideSheetBehavior) settleTracker.behavior).i;
                // With no drag helper, or when continueSettling returns false, w runs with the
                // sheet only if h equals 2; otherwise the tracker's hideSheet runs.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.w(settleTracker.sheet);
                        return;
                    }
                    return;
                }
                settleTracker.hideSheet(settleTracker.sheet);
                return;
            case 6:
                ((DropdownController) this.target).setPopupVisible(true);
                return;
            case 7:
                DropdownMenu dropdownMenu = (DropdownMenu) this.target;
                // The popup state is read once, so the visibility set and wasPopupShowing agree.
                boolean isPopupShowing = dropdownMenu.input.isPopupShowing();
                dropdownMenu.setPopupVisible(isPopupShowing);
                dropdownMenu.wasPopupShowing = isPopupShowing;
                return;
            case 8:
                ((TextInputLayout) this.target).n.requestLayout();
                return;
            default:
                return;
        }
    }
}
