/*
 * Binds one history row and opens the explain page for it. The constructor looks up content,
 * contentTest and iv_historyDelete under the row view, in that order, and builds a
 * HistoryItemBinding only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing id. onItemClick turns a HistoryListResp into a question Message and an answer
 * Message. It passes both to ExplainLauncher with ExplainFrom.HISTORY_LIST.
 */
package b1;

import databinding.HistoryItemBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.R;
import com.ai.tutor.model.ExplainFrom;
import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.model.HistoryListResp;
import com.ai.tutor.model.Message;

import explain.ExplainLauncher;

import androidx.viewbinding.ViewBindings;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final HistoryAdapter adapter;
    public final HistoryItemBinding binding;

    public HistoryViewHolder( HistoryAdapter reqHandler, View view) {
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
        // If content is found but contentTest is absent, i is still R.id.contentTest at this
        // point, so the message names that resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens the explain page for a history entry: the question (its stem, and its image when it has
     * one) and the server's answer text, as a finished pair from the history list.
     */
    public final void onItemClick(HistoryListResp model) {
        // Type 1 marks a question that has an image; an empty image URL gives 0.
        int type = model.getImgUrl().length() > 0 ? 1 : 0;
        Message question = new Message(0, type, model.getQuestionStem(), model.getQuestionStem(), "", model.getMode(),
                model.getQuestionUid(), true, 0L, 0, 0, "", model.getImgUrl(), "", model.getQuestionUid(), "", 0);
        // Unlike the question, the answer passes false as its eighth argument and puts the
        // question uid in the sixteenth slot instead of the fifteenth.
        Message answer = new Message(0, 0, model.getHistoryContent(), model.getQuestionStem(), "", model.getMode(),
                model.getQuestionUid(), false, 0L, 0, 0, "", "", "", "", model.getQuestionUid(), 0);
        answer.setReceived(true);
        ExplainLauncher.start(itemView.getContext(), new ExplainParams(question, answer, ExplainFrom.HISTORY_LIST));
    }
}
