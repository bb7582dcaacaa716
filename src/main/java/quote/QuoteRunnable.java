package quote;

import android.view.View;

import app.task.TaskRunner;

import com.lx.math.QuoteView;

/**
 * Posted by TaskRunner kind 26 after it fills a QuoteView, so it runs once the views are laid out.
 * Kind 0 (posted on the full quote) measures the full quote's height at the collapsed line's
 * width; kind 1 (posted on the collapsed line) takes the collapsed height and hides the expand
 * toggle when the full quote is under 10 px taller.
 */
public final class QuoteRunnable implements Runnable {
    public final TaskRunner runner;
    public final int kind;

    public QuoteRunnable(TaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        QuoteView view = (QuoteView) runner.target;
        switch (kind) {
            case 0: {
                int width = Math.max(view.collapsedView.getWidth(), 1);
                view.contentView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.contentHeight = view.contentView.getMeasuredHeight();
                return;
            }
            default:
                view.collapsedHeight = view.collapsedView.getHeight();
                if (view.contentHeight != -1 && view.contentHeight - view.collapsedHeight < 10) {
                    view.expandView.setVisibility(View.GONE);
                }
                return;
        }
    }
}
