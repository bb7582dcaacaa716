/*
 * Long-press handler for an OpsItemView inside ExplainActivity that opens the operations popup.
 * When the item has a callback (an ActivityCallbackAdapter), it turns off the long-click tip
 * preference, hides the tips view and dismisses any popup already shown. It then builds an
 * OpsPopupWindow tied to the activity and the adapter's position and stores it as the activity's
 * presenter. The popup is placed against the right edge of the adapter's view, near its vertical
 * middle, and that view is tinted until PopupDismissListener clears the backgrounds.
 */
package app.ui.explain;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ai.tutor.ui.activity.ExplainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import databinding.ExplainBinding;

import app.coroutine.ActivityCallbackAdapter;
import app.coroutine.ActivityIndexPair;

import prefs.PreferenceStore;

public final class ExplainLongClickListener implements View.OnLongClickListener {
    public final OpsItemView itemView;

    public ExplainLongClickListener(OpsItemView opsItemView) {
        this.itemView = opsItemView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        OpsItemView opsItemView = this.itemView;
        p3_2.k(opsItemView, "this$0");
        OpsCallback opsCallback = opsItemView.opsCallback;
        if (opsCallback != null) {
            ActivityCallbackAdapter activityCallbackAdapter = (ActivityCallbackAdapter) opsCallback;
            // Stores false under show_long_click_tips, written asynchronously through apply().
            PreferenceStore.instance.getEdit().putBoolean("show_long_click_tips", false).apply();
            ExplainActivity explainActivity = activityCallbackAdapter.activity;
            ExplainBinding explainBinding = explainActivity.binding;
            if (explainBinding != null) {
                LinearLayout linearLayout = (LinearLayout) explainBinding.tips.root;
                p3_2.j(linearLayout, "getRoot(...)");
                linearLayout.setVisibility(8);
                // Only one popup is kept: an open presenter is dismissed before the new one
                // replaces it.
                PopupWindow popupWindow = explainActivity.presenter;
                if (popupWindow != null && popupWindow.isShowing()) {
                    PopupWindow popupWindow2 = explainActivity.presenter;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                }
                View view2 = activityCallbackAdapter.listener;
                Context context = view2.getContext();
                p3_2.j(context, "getContext(...)");
                OpsPopupWindow opsPopupWindow = new OpsPopupWindow(context);
                opsPopupWindow.answerListener = new ActivityIndexPair(explainActivity, activityCallbackAdapter.position);
                explainActivity.presenter = opsPopupWindow;
                int[] iArr = new int[2];
                view2.getLocationOnScreen(iArr);
                // Align the popup to the item's right edge, kept within the screen width
                int i5 = ((iArr[0] + view2.getWidth()) - opsPopupWindow.maxWidth) - ((int) p3_2.G(19));
                if (i5 >= 0) {
                    Context context2 = opsPopupWindow.context;
                    int i6 = opsPopupWindow.maxWidth;
                    int A5 = I3_2.A(context2);
                    // A start that would push the popup past the value from I3_2.A is moved left
                    // to end there, and a negative start becomes 0.
                    if (i5 + i6 > A5) {
                        i5 = I3_2.A(context2) - opsPopupWindow.maxWidth;
                    }
                } else {
                    i5 = 0;
                }
                int i7 = iArr[1];
                int i8 = (int) p3_2.G(66);
                Rect rect = new Rect();
                view2.getGlobalVisibleRect(rect);
                // Example: view top 800, height 200 and an offset of 150 from p3_2.G(66) give 800
                // - 150 + 100 = 750.
                int height = (view2.getHeight() / 2) + (i7 - i8);
                // When the view's top is above its visible rect and the visible part is more than
                // twice the offset tall, the middle of the visible part is used instead; for
                // example, a rect top of 300 and height of 400 give 500.
                if (i7 < rect.top && rect.height() > i8 * 2) {
                    height = rect.top + (rect.height() / 2);
                }
                opsPopupWindow.showAtLocation(view2, 0, i5, height);
                view2.setBackgroundColor(Color.parseColor("#E6F0F0"));
            } else {
                p3_2.v0("mBinding");
                throw null;
            }
        }
        // Returns true even without a callback, so the long press is always consumed.
        return true;
    }
}
