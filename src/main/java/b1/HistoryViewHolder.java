package b1;

import databinding.HistoryItemBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.I0_2;

import com.ai.tutor.R;

import util.Preconditions;

public final class HistoryViewHolder extends I0_2 {
    public final HistoryAdapter adapter;
    public final HistoryItemBinding binding;

    /**
     * Expects a ConstraintLayout root holding content, contentTest and iv_historyDelete. Any other
     * root type fails the cast with ClassCastException.
     */
    public HistoryViewHolder( HistoryAdapter reqHandler, View view) {
        super(view);
        this.adapter = reqHandler;
        // i holds the id of the view looked up last, reported if it is missing
        int i = R.id.content;
        TextView textView = (TextView) Preconditions.findChildViewById(view, R.id.content);
        if (textView != null) {
            i = R.id.contentTest;
            TextView textView2 = (TextView) Preconditions.findChildViewById(view, R.id.contentTest);
            if (textView2 != null) {
                i = R.id.iv_historyDelete;
                ImageView imageView = (ImageView) Preconditions.findChildViewById(view, R.id.iv_historyDelete);
                if (imageView != null) {
                    this.binding = new  HistoryItemBinding((ConstraintLayout) view, textView, textView2, imageView);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. For example, if content was found but
        // contentTest was not, the message names contentTest.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
