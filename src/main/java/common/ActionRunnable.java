package common;

import com.ai.tutor.ui.activity.ExplainActivity;

import runtime.IntHolder;

/**
 * A posted step of the explain page. Kind 11 scrolls the answer smoothly so the highlighted step
 * is at the top: offset holds the total height of the steps above it, read when the runnable runs.
 */
public final class ActionRunnable implements Runnable {
    public final ExplainActivity activity;
    public final int kind;
    public final IntHolder offset;

    public ActionRunnable(ExplainActivity activity, int kind, IntHolder offset) {
        this.activity = activity;
        this.kind = kind;
        this.offset = offset;
    }

    @Override
    public final void run() {
        if (kind == 11) {
            activity.binding.answerScroll.smoothScrollTo(0, offset.value);
        }
    }
}
