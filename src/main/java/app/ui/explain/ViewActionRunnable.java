package app.ui.explain;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import base.BaseApplication;

import com.ai.tutor.ui.widget.AskView;
import com.ai.tutor.ui.widget.TypeView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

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
        // target. Actions 3 and 5-8 (Material widget internals) are in MaterialLayoutRunnable.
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
                // Duration 0 is LENGTH_SHORT. The application context lets this run without an
                // Activity.
                Toast makeText = Toast.makeText(BaseApplication.getAppContext(), str, 0);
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
