/*
 * Feeds a streamed AI reply into one Message shown by AiTutorChatFragment. The text is reset at
 * start and grown chunk by chunk, with a row refresh each time. On success or failure the message
 * leaves streaming state and its uuid is removed from PlaybackState.registry. The fragment's
 * messages list and adapter are shared with the fragment, so this listener changes the same
 * Message object the list holds and finds its row with indexOf.
 */
package app.camera.scan;

import app.tutor.explain.PlaybackState;
import app.chat.MessageRepository;

import b1.MessageAdapter;

import callback.FetchCallback;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import listener.StreamListener;

import java.util.ArrayList;

public final class ChatMessageTask extends StreamListener {
    public final AiTutorChatFragment owner;
    public final Message message;

    public ChatMessageTask(AiTutorChatFragment aiTutorChatFragment, Message message) {
        this.owner = aiTutorChatFragment;
        this.message = message;
    }

    @Override
    public final void onStart(String result) {
        p3_2.k(result, "result");
        // Clearing first lets onStreamChunk build the reply purely by appending.
        this.message.setMsg("");
    }

    @Override
    public final void onStreamChunk(String stream, int index, boolean isEnd) {
        p3_2.k(stream, "stream");
        Message message = this.message;
        // Chunks are concatenated in arrival order: after a start, chunks "a" then "b" give "ab".
        // The index and isEnd arguments are not used.
        message.setMsg(message.getMsg() + stream);
        AiTutorChatFragment aiTutorChatFragment = this.owner;
        MessageAdapter adapter = aiTutorChatFragment.adapter;
        ArrayList<Message> arrayList = aiTutorChatFragment.messages;
        adapter.submitList(p3_2.q(arrayList));
        int indexOf = arrayList.indexOf(message);
        // The row is redrawn with payload 1, and the list only scrolls when this message's index
        // equals I3_2.v of the list.
        aiTutorChatFragment.adapter.notifyItemChanged(indexOf, 1);
        if (indexOf == I3_2.v(arrayList)) {
            this.owner.scrollToBottom();
        }
    }

    @Override
    public final void onFailure() {
        Message message = this.message;
        // The fallback text replaces whatever partial reply was streamed. The message is then
        // marked with status 1, not streaming and received, and stored through insertMessage, so
        // the failure state is persisted.
        message.setMsg("\u54ce\u5440\uff0cAI\u8001\u5e08\u9047\u5230\u4e86\u4e00\u70b9\u5c0f\u9ebb\u70e6\uff0c\u6682\u65f6\u65e0\u6cd5\u56de\u7b54\u60a8\u7684\u95ee\u9898\u3002\u8bf7\u7a0d\u540e\u518d\u8bd5\u6216\u8054\u7cfb\u6211\u4eec\u7684\u652f\u6301\u56e2\u961f\u3002\u611f\u8c22\u60a8\u7684\u8010\u5fc3\uff01\ud83d\udee0\ufe0f");
        message.setAnswerStatus(1);
        message.setStream(false);
        message.setReceived(true);
        PlaybackState.registry.remove(message.getUuid());
        AiTutorChatFragment aiTutorChatFragment = this.owner;
        int indexOf = aiTutorChatFragment.messages.indexOf(message);
        aiTutorChatFragment.adapter.notifyItemChanged(indexOf, 2);
        MessageRepository.Companion.getMainInstance().insertMessage(message);
        if (indexOf == I3_2.v(aiTutorChatFragment.messages)) {
            aiTutorChatFragment.scrollToBottom();
        }
    }

    @Override
    public final void onPartialResult(String text) {
        Message message = this.message;
        message.setReceived(true);
        // Only the stored clone gets the passed text; the live message keeps its streamed text.
        // Received is set on the live message before the clone is taken.
        Message copy = message.clone();
        copy.setMsg(text);
        MessageRepository.Companion.getMainInstance().insertMessage(copy);
    }

    @Override
    public final void onSuccess() {
        // The stored copy is requested through FetchCallback before the local message leaves
        // streaming state and its row is redrawn with payload 2.
        MessageRepository.Companion.getMainInstance().fetchMessage(this.message.getUuid(), new FetchCallback(2, this));
        Message message = this.message;
        message.setStream(false);
        PlaybackState.registry.remove(message.getUuid());
        AiTutorChatFragment aiTutorChatFragment = this.owner;
        aiTutorChatFragment.adapter.notifyItemChanged(aiTutorChatFragment.messages.indexOf(message), 2);
    }
}
