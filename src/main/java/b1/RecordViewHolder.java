/*
 * Holds one record row bound through HistoryItemBinding, using the same lookup as
 * HistoryViewHolder. content, contentTest and iv_historyDelete must all be children of the view,
 * or the constructor throws. It keeps the adapter reference and the binding but defines no click
 * handling of its own.
 */
package b1;

import databinding.HistoryItemBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.R;

import androidx.viewbinding.ViewBindings;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final HistoryAdapter adapter;
    public final HistoryItemBinding binding;

    public RecordViewHolder( HistoryAdapter reqHandler, View view) {
        super(view);
        this.adapter = reqHandler;
        // i holds the id of the view looked up last, reported if it is missing
        int i = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.content);
        if (textView != null) {
            i = R.id.contentTest;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.contentTest);
            if (textView2 != null) {
                i = R.id.iv_historyDelete;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_historyDelete);
                if (imageView != null) {
                    this.binding = new  HistoryItemBinding((ConstraintLayout) view, textView, textView2, imageView);
                    return;
                }
            }
        }
        // The message names the first missing id; with content and contentTest present but
        // iv_historyDelete absent, i ends as R.id.iv_historyDelete.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
