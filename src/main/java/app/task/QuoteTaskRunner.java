package app.task;

import android.text.TextUtils;
import android.widget.TextView;
import com.lx.math.QuoteView;
import quote.QuoteItem;
import quote.QuoteRunnable;
import java.util.List;

/**
 * TaskRunner kind 26, moved here unchanged: fills a QuoteView with its items (bar and joined
 * text, three lines at most). Out of the build until com.lx.math.QuoteView and quote.* exist.
 */
public final class QuoteTaskRunner implements Runnable {
    public final int kind;
    public Object payload;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 26: {
                QuoteView quoteView = (QuoteView) this.target;
                quoteView.quoteBar.setItems((List) this.payload, quoteView.style);
                quoteView.quoteBar.post(new QuoteRunnable(this, 0));
                TextView textView = quoteView.textView;
                List list2 = (List) this.payload;
                StringBuilder stringBuilder = new StringBuilder();
                for (QuoteItem quoteItem : (List<QuoteItem>) list2) {
                    stringBuilder.append(quoteItem.text);
                }
                textView.setText(stringBuilder.toString());
                // Joined text has no separators and is capped at three lines with an ending
                // ellipsis.
                quoteView.textView.setMaxLines(3);
                quoteView.textView.setEllipsize(TextUtils.TruncateAt.END);
                quoteView.textView.post(new QuoteRunnable(this, 1));
                return;
            }
        }
    }

    /**
     * Two more constructors take the same values in different orders. The argument order picks
     * which is payload and which is target.
     */
    public QuoteTaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public QuoteTaskRunner(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
