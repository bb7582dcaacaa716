package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.history_item, the row of the history and record lists: the question text
 * (content), its time (contentTest) and the question image (iv_historyDelete).
 */
public final class HistoryItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvQuestion;
    public final TextView tvTime;
    public final ImageView ivImage;

    public HistoryItemBinding(ConstraintLayout root, TextView tvQuestion, TextView tvTime, ImageView ivImage) {
        this.root = root;
        this.tvQuestion = tvQuestion;
        this.tvTime = tvTime;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
