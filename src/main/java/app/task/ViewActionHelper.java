/*
 * Adapts one ActionBase to either a popup container (mode 0) or a spinner view (any other mode),
 * casting the anchor view and fallback object to the type that mode expects. Mode 0 reads and
 * drives the container's popup holder; other modes open the spinner's popup and return the
 * fallback as the target.
 */
package app.task;

import android.view.View;

import menu.ActionTarget;
import menu.PopupItem;

public final class ViewActionHelper extends ActionBase {
    public final View anchorView;
    public final Object fallback;
    public final int mode;

    public ViewActionHelper(View anchorView, View view, Object fallback, int mode) {
        super(view);
        this.mode = mode;
        this.anchorView = anchorView;
        this.fallback = fallback;
    }

    @Override
    public final ActionTarget getTargetOrFallback() {
        switch (this.mode) {
            case 0:
                PopupContainer popupContainer = (PopupContainer) this.anchorView;
                // Yields null when the holder has no active item.
                PopupItem popupBase = popupContainer.holder.activeItem;
                return popupBase == null ? null : popupBase.getTarget();
            default:
                return (SpinnerPopup) this.fallback;
        }
    }

    @Override
    public final boolean performAction() {
        int i = this.mode;
        View view = this.anchorView;
        switch (i) {
            // Mode 0 leaves showing to the holder and reports success unconditionally.
            case 0:
                ((PopupContainer) view).holder.showPopup();
                return true;
            default:
                SpinnerView spinnerView = (SpinnerView) view;
                // The popup opens only when not already showing, at the spinner's direction and
                // alignment; true is returned either way.
                if (!spinnerView.getInternalPopup().isShowing()) {
                    int direction = LayoutValues.directionOf(spinnerView);
                    int alignment = LayoutValues.alignmentOf(spinnerView);
                    spinnerView.popup.showAt(direction, alignment);
                }
                return true;
        }
    }

    @Override
    public final boolean canPerformAction() {
        boolean canPerform;
        switch (this.mode) {
            case 0:
                PopupHolder popupHolder = ((PopupContainer) this.anchorView).holder;
                // Mode 0 allows the action only while the holder has no pending value, and
                // prepares the holder as a side effect in that case.
                canPerform = popupHolder.pending == null;
                if (canPerform) {
                    popupHolder.prepare();
                }
                return canPerform;
            default:
                // The base result is ignored; modes other than 0 always report true.
                super.canPerformAction();
                return true;
        }
    }
}
