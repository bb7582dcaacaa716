/*
 * Function1 callback whose kind picks one of three roles in a fetch-then-open chain. Any kind
 * other than 0 or 1 (bindContent uses 2) handles a View click: unless a PlaybackState reports
 * isReady, it fetches the message named by getQuestionUuId with a kind-1 callback. Kind 1
 * refetches the bound answer by its own uuid with a kind-0 callback when getReceived is true, or
 * otherwise opens ExplainLauncher with RE_STREAM_ANSWER. Kind 0 opens ExplainLauncher with
 * HISTORY_LIST.
 */
package chat.viewholder;

import app.chat.MessageRepository;

import app.tutor.explain.PlaybackState;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ai.tutor.model.ExplainFrom;
import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.model.Message;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.Unit;

import explain.ExplainLauncher;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MessageCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in both invoke and handleMessage. In kind 0 the message field holds the
     * fetched question; in the other kinds it holds the bound answer.
     */
    public final int kind;
    public final AnswerViewHolder holder;
    public final Message message;

    public MessageCallback(AnswerViewHolder answerViewHolder, Message message, int i) {
        super(1);
        this.kind = i;
        this.holder = answerViewHolder;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleMessage((Message) obj);
                return unit;
            case 1:
                handleMessage((Message) obj);
                return unit;
            default:
                View view = (View) obj;
                int i = AnswerViewHolder.VIEW_TYPE;
                AnswerViewHolder answerViewHolder = this.holder;
                // Ignore the click while any answer is still playing
                for (PlaybackState playbackState : (Collection<PlaybackState>) answerViewHolder.getAnswerStates().values()) {
                    if (playbackState.isReady()) {
                        return unit;
                    }
                }
                MessageRepository repository = MessageRepository.Companion.getMainInstance();
                Message message = this.message;
                // The second constructor fixes kind 1 and keeps the bound answer, so the fetched
                // result reaches the default branch of handleMessage.
                repository.fetchMessage(message.getQuestionUuId(), new MessageCallback(message, answerViewHolder));
                return unit;
        }
    }

    /**
     * A null fetch result does nothing. Both launches pass a clone of the message fetched by
     * question uuid first and a clone of the bound answer second.
     */
    public final void handleMessage(Message message) {
        int i = this.kind;
        AnswerViewHolder answerViewHolder = this.holder;
        Message message2 = this.message;
        switch (i) {
            case 0:
                if (message != null) {
                    boolean z = ExplainActivity.typingEnabled;
                    Context context = ((FrameLayout) answerViewHolder.binding.root).getContext();
                    p3_2.j(context, "getContext(...)");
                    ExplainLauncher.start(context, new ExplainParams(message2.clone(), message.clone(), ExplainFrom.HISTORY_LIST));
                    break;
                }
                break;
            default:
                if (message != null) {
                    // When getReceived is true, the answer is fetched again by its own uuid and
                    // opened from that fresh copy as HISTORY_LIST; otherwise the stored copy opens
                    // as RE_STREAM_ANSWER.
                    if (message2.getReceived()) {
                        MessageRepository.Companion.getMainInstance().fetchMessage(message2.getUuid(), new MessageCallback(answerViewHolder, message, 0));
                        break;
                    } else {
                        boolean z2 = ExplainActivity.typingEnabled;
                        Context context2 = ((FrameLayout) answerViewHolder.binding.root).getContext();
                        p3_2.j(context2, "getContext(...)");
                        ExplainLauncher.start(context2, new ExplainParams(message.clone(), message2.clone(), ExplainFrom.RE_STREAM_ANSWER));
                        break;
                    }
                }
                break;
        }
    }

    public MessageCallback(Message message, AnswerViewHolder answerViewHolder) {
        super(1);
        this.kind = 1;
        this.message = message;
        this.holder = answerViewHolder;
    }
}
