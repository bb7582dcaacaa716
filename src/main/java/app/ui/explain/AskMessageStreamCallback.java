/*
 * Receives the streaming events for one asked question and updates the pending answer message
 * shown in an AskView. onStreamChunk appends each text piece to the answer and refreshes its row.
 * onPartialResult saves a non-streaming copy carrying the given text, records it in the view's
 * answer history and posts a NewAskEvent. onSuccess and onFailure end streaming, drop the answer's
 * entry from PlaybackState.cache and refresh the row with payload 2. The answer object is shared
 * with the view's messages list, so its row is found with indexOf rather than by a stored
 * position.
 */
package app.ui.explain;

import androidx.recyclerview.widget.ListAdapter;

import com.ai.tutor.model.AskHistory;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.NewAskEvent;
import com.ai.tutor.ui.widget.AskView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.chat.MessageRepository;

import events.EventPublisher;

import listener.StreamListener;

import app.tutor.explain.PlaybackState;

import java.util.ArrayList;

public final class AskMessageStreamCallback extends StreamListener {
    public final AskView askView;
    public final Message question;
    /**
     * AudioFileSaveListener passes the same instance it added to askView.messages, so edits made
     * here are what the adapter's list holds.
     */
    public final Message answer;

    public AskMessageStreamCallback(AskView askView, Message question, Message answer) {
        this.askView = askView;
        this.question = question;
        this.answer = answer;
    }

    @Override // stream.StreamCallback
    public final void onSuccess() {
        Message message = this.answer;
        message.setStream(false);
        // Drops the TutorSession that AudioFileSaveListener stored under this answer's uuid when
        // the question was sent.
        PlaybackState.cache.remove(message.getUuid());
        AskView askView = this.askView;
        int indexOf = askView.messages.indexOf(message);
        // Payload 2 marks the end-of-stream refresh, as opposed to payload 1 sent for each chunk.
        askView.adapter.notifyItemChanged(indexOf, 2);
    }

    @Override // stream.StreamCallback
    public final void onStreamChunk(String str, int i, boolean z) {
        p3_2.k(str, "stream");
        Message message = this.answer;
        // Chunks are appended in arrival order to whatever text the answer already holds.
        message.setMsg(message.getMsg() + str);
        AskView askView = this.askView;
        ListAdapter v_2 = askView.adapter;
        ArrayList arrayList = askView.messages;
        // The list is resubmitted on every chunk, then the answer's row is refreshed with payload
        // 1.
        v_2.submitList(p3_2.q(arrayList));
        int indexOf = arrayList.indexOf(message);
        askView.adapter.notifyItemChanged(indexOf, 1);
        // The view scrolls only when the answer's index equals the value I3_2.v gives for the
        // messages list.
        if (indexOf == I3_2.v(arrayList)) {
            askView.scrollToLatest();
        }
    }

    @Override // stream.StreamCallback
    public final void onPartialResult(String str) {
        Message message = this.answer;
        message.setReceived(true);
        // The live answer in the view is only marked received; the clone carries the text into
        // storage, history and the event.
        Message copy = message.clone();
        copy.setMsg(str);
        // The copy is the finished answer: the chat's list that receives it shows it as such.
        copy.setStream(false);
        // History keeps plain question and answer strings, and AudioFileSaveListener passes this
        // list back into TutorSession.ask for the next question.
        this.askView.answerList.add(new AskHistory(this.question.getMsg(), copy.getMsg()));
        MessageRepository.Companion.getMainInstance().insertMessage(copy);
        EventPublisher.getDefault().post(new NewAskEvent(copy));
    }

    @Override // stream.StreamCallback
    public final void onFailure() {
        Message message = this.answer;
        message.setMsg("哎呀，AI老师遇到了一点小麻烦，暂时无法回答您的问题。请稍后再试或联系我们的支持团队。感谢您的耐心！\uD83D\uDEE0️");
        // Answer status 1 flags the failed answer, which is then stored and broadcast the same way
        // onPartialResult handles a normal one.
        message.setAnswerStatus(1);
        message.setStream(false);
        message.setReceived(true);
        PlaybackState.cache.remove(message.getUuid());
        AskView askView = this.askView;
        int indexOf = askView.messages.indexOf(message);
        askView.adapter.notifyItemChanged(indexOf, 2);
        MessageRepository.Companion.getMainInstance().insertMessage(message);
        EventPublisher.getDefault().post(new NewAskEvent(message));
        if (indexOf == I3_2.v(askView.messages)) {
            askView.scrollToLatest();
        }
    }
}
