/*
 * When the operations popup closes, removes the background from every OpsItemView directly inside
 * the activity's answer layout, undoing the tint set by ExplainLongClickListener. Nothing happens
 * if the popup's answerListener was never set, while a missing activity binding ends in a throw.
 */
package app.ui.explain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import databinding.ExplainBinding;

import app.coroutine.ActivityIndexPair;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final OpsPopupWindow popupWindow;

    public PopupDismissListener(OpsPopupWindow opsPopupWindow) {
        this.popupWindow = opsPopupWindow;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        OpsPopupWindow opsPopupWindow = this.popupWindow;
        p3_2.k(opsPopupWindow, "this$0");
        ActivityIndexPair activityIndexPair = opsPopupWindow.answerListener;
        if (activityIndexPair != null) {
            ExplainBinding explainBinding = activityIndexPair.activity.binding;
            if (explainBinding != null) {
                // Every direct child is reset, not only the pressed one, so the stored item
                // position is not needed here.
                LinearLayout linearLayout = explainBinding.answer;
                p3_2.j(linearLayout, "answer");
                // Clear the highlight left on the long-pressed item
                for (Iterator iterator = ViewGroupKt.getChildren(linearLayout).iterator(); iterator.hasNext();) {
                    View view = (View) iterator.next();
                    if (view instanceof OpsItemView) {
                        ((OpsItemView) view).setBackground(null);
                    }
                }
                return;
            }
            p3_2.v0("mBinding");
            throw null;
        }
    }
}
