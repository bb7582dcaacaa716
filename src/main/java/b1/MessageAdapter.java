/*
 * Shows chat messages in a RecyclerView, diffed by the shared MessageDiffCallback. Each item's
 * isSelf decides its view type, which picks the question or answer layout and holder. Binding
 * delegates to the holder's bind, and attach and detach events are forwarded to the holder after
 * the framework's own handling. Payload binds can refresh just the answer or explanation part
 * instead of rebinding the whole item.
 */
package b1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import chat.viewholder.AnswerViewHolder;
import chat.viewholder.BaseViewHolder;
import chat.viewholder.QuestionViewHolder;

import com.ai.tutor.R;
import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.List;

public final class MessageAdapter extends ListAdapter {
    public static final MessageDiffCallback DIFF_CALLBACK = new MessageDiffCallback();
    public MessageAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final int getItemViewType(int i) {
        // Self messages are type 1 and all others are type 2.
        return ((Message) getItem(i)).isSelf() ? 1 : 2;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        p3_2.k(viewGroup, "parent");
        // Only type 1 gets the question layout; type 2, or any other value, gets the answer layout
        // and an AnswerViewHolder.
        if (i == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.g_question, viewGroup, false);
            p3_2.g(inflate);
            QuestionViewHolder QuestionViewHolder = new QuestionViewHolder(inflate);
            return QuestionViewHolder;
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.g_answer, viewGroup, false);
        p3_2.g(inflate2);
        AnswerViewHolder answerViewHolder = new AnswerViewHolder(inflate2);
        return answerViewHolder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder i0, int i) {
        bindMessage((BaseViewHolder) i0, i);
    }

    /**
     * Both onBindViewHolder overloads end here for a full bind, which passes the item at the
     * current position to the holder's bind.
     */
    public final void bindMessage(BaseViewHolder baseViewHolder, int i) {
        p3_2.k(baseViewHolder, "holder");
        Object a = getItem(i);
        p3_2.j(a, "getItem(...)");
        baseViewHolder.bind((Message) a);
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder i0) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) i0;
        p3_2.k(baseViewHolder, "holder");
        super.onViewDetachedFromWindow(baseViewHolder);
        baseViewHolder.onViewDetachedFromWindow();
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder i0) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) i0;
        p3_2.k(baseViewHolder, "holder");
        super.onViewAttachedToWindow(baseViewHolder);
        baseViewHolder.onViewAttachedToWindow();
    }

    @Override
    public final void onBindViewHolder(ViewHolder i0, int i, List list) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) i0;
        p3_2.k(baseViewHolder, "holder");
        p3_2.k(list, "payloads");
        // An empty payload list means a full bind, the same as the two-argument overload.
        if (list.isEmpty()) {
            bindMessage(baseViewHolder, i);
        } else {
            // Integer payloads 1 and 2 trigger partial updates; any other payload rebinds the whole item
            for (Object obj : list) {
                // Payloads are handled one at a time, so one call can make several updates: [1, 2]
                // calls showAnswer and then showExplain, while [1, "x"] calls showAnswer and then
                // does a full bind.
                if (obj instanceof Integer) {
                    if (p3_2.d(obj, Integer.valueOf(1))) {
                        Object a = getItem(i);
                        p3_2.j(a, "getItem(...)");
                        baseViewHolder.showAnswer((Message) a);
                        continue;
                    } else if (p3_2.d(obj, Integer.valueOf(2))) {
                        Object a2 = getItem(i);
                        p3_2.j(a2, "getItem(...)");
                        baseViewHolder.showExplain((Message) a2);
                        continue;
                    }
                }
                bindMessage(baseViewHolder, i);
            }
        }
    }
}
