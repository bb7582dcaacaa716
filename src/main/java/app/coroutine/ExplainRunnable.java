/*
 * Runnable carrying one of three view actions for an ExplainActivity. Action 0 scrolls the main
 * scroll view to its bottom, action 1 does the same for the answer scroll view, and any other
 * action hides the long-click tips.
 */
package app.coroutine;

import android.view.View;
import android.widget.LinearLayout;

import com.ai.tutor.ui.activity.ExplainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import databinding.ExplainBinding;

public final class ExplainRunnable implements Runnable {
    public final int action;
    public final ExplainActivity activity;

    public ExplainRunnable(ExplainActivity explainActivity, int i) {
        this.action = i;
        this.activity = explainActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        ExplainActivity activity = this.activity;
        switch (i) {
            case 0: {
                boolean typingEnabled = ExplainActivity.typingEnabled;
                p3_2.k(activity, "this$0");
                // mBinding must already be set. A null binding ends the run in throw null rather
                // than a null dereference further on.
                ExplainBinding viewBinding = activity.mBinding;
                if (viewBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                // 130 == View.FOCUS_DOWN: scroll to the bottom
                viewBinding.scrollView.fullScroll(130);
                break;
            }
            case 1: {
                boolean typingEnabled = ExplainActivity.typingEnabled;
                p3_2.k(activity, "this$0");
                ExplainBinding viewBinding = activity.mBinding;
                if (viewBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                // Same downward scroll as action 0, but on answerScrollView.
                viewBinding.answerScrollView.fullScroll(130);
                break;
            }
            default: {
                p3_2.k(activity, "this$0");
                ExplainBinding viewBinding = activity.mBinding;
                if (viewBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                View root = (LinearLayout) viewBinding.longClickTips.root;
                p3_2.j(root, "getRoot(...)");
                // Only hides the tips. Unlike ExplainLambda kind 3, it leaves the
                // show_long_click_tips preference unchanged.
                root.setVisibility(8);
                break;
            }
        }
    }
}
