/*
 * Runnable that measures one of a QuoteView's two heights, then hides the expand control when the
 * two differ by under 10 pixels. Mode 0 records the content view's height, and any other mode
 * records the collapsed view's height. Each branch skips the comparison while the other height is
 * -1, so the later of the two runs does the check.
 */
package app.cylenia;

import android.view.View;

import com.lx.math.QuoteView;

import app.task.TaskRunner;

public final class QuoteLayoutTask implements Runnable {
    public final int mode;
    public final TaskRunner holder;

    public QuoteLayoutTask(TaskRunner holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    /**
     * holder.target must be a QuoteView or the cast throws. Example: content 105 and collapsed 100
     * differ by 5, so expandView becomes GONE; at 110 and 100 it stays as it was.
     */
    @Override
    public final void run() {
        int mode = this.mode;
        TaskRunner holder = this.holder;
        switch (mode) {
            case 0:
                QuoteView quote = (QuoteView) holder.target;
                quote.contentHeight = quote.contentView.getHeight();
                QuoteView quote5 = (QuoteView) holder.target;
                if (quote5.collapsedHeight != -1 && quote5.contentHeight - quote5.collapsedHeight < 10) {
                    quote5.expandView.setVisibility(View.GONE);
                }
                return;
            default:
                QuoteView quote2 = (QuoteView) holder.target;
                quote2.collapsedHeight = quote2.collapsedView.getHeight();
                QuoteView quote6 = (QuoteView) holder.target;
                if (quote6.contentHeight != -1 && quote6.contentHeight - quote6.collapsedHeight < 10) {
                    quote6.expandView.setVisibility(View.GONE);
                }
                return;
        }
    }
}
