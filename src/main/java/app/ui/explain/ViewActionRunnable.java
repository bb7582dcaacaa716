package app.ui.explain;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import application.App;

import com.ai.tutor.ui.widget.AskView;
import com.ai.tutor.ui.widget.TypeView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import drag.DragHelper;

import endicon.DropdownController;
import endicon.DropdownMenu;

import support.SheetSettleTracker;

import toast.ToastHelper;

import utils.ToastCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

// Runs one of several UI actions on the target, selected by action
public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * The target's type must match the action. A mismatch fails with ClassCastException only when
     * run() executes.
     */
    public ViewActionRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast toast;
        // Action 4 and any value not listed fall to the default branch, which expects a String
        // target.
        switch (this.action) {
            case 0:
                AskView askView = (AskView) this.target;
                p3_2.k(askView, "this$0");
                Context context = askView.getContext();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    Object systemService = activity.getSystemService("input_method");
                    if (!(systemService instanceof InputMethodManager)) {
                        systemService = null;
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null && inputMethodManager != null) {
                        // Flag 2 is HIDE_NOT_ALWAYS. Nothing happens without an Activity context,
                        // a focused view or an InputMethodManager.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                OpsPopupWindow opsPopupWindow = (OpsPopupWindow) this.target;
                p3_2.k(opsPopupWindow, "this$0");
                opsPopupWindow.dismiss();
                return;
            case 2:
                TypeView.runnable$lambda$0((TypeView) this.target);
                return;
            case 3:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 5:
                SheetSettleTracker settleTracker = (SheetSettleTracker) this.target;
                // Cleared before the drag helper is checked, so the flag is false whichever branch
                // follows.
                settleTracker.pending = false;
                DragHelper dragHelper = ((SideSheetBehavior) settleTracker.behavior).i;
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
                boolean isPopupShowing = dropdownMenu.input.isPopupShowing();
                // The state read from the input is stored too, so wasPopupShowing matches what
                // setPopupVisible received.
                dropdownMenu.setPopupVisible(isPopupShowing);
                dropdownMenu.wasPopupShowing = isPopupShowing;
                return;
            case 8:
                ((TextInputLayout) this.target).n.requestLayout();
                return;
            default:
                // Replaces any toast still showing with the new message
                String str = (String) this.target;
                // The cached toast is held weakly and may already be collected. A cleared
                // reference counts as no toast.
                Reference reference = ToastCache.lastToast;
                if (reference != null) {
                    toast = (Toast) reference.get();
                } else {
                    toast = null;
                }
                if (toast != null) {
                    toast.cancel();
                }
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                // Duration 0 is LENGTH_SHORT. The application context lets this run without an
                // Activity.
                Toast makeText = Toast.makeText(App.getContext(), str, 0);
                // Stored before show() so the next message cancels this toast.
                ToastCache.lastToast = new WeakReference(makeText);
                if (makeText != null) {
                    makeText.show();
                    return;
                }
                return;
        }
    }
}
