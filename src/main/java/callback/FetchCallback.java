package callback;

import app.camera.scan.AiTutorChatFragment;
import app.camera.scan.ChatMessageTask;

import com.ai.tutor.model.Message;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gets the saved copy of a finished answer back from the database (kind 2): the chat row's
 * message takes the saved text and question stem, and its row is refreshed (payload 2). A null
 * (nothing saved) leaves the row as the stream left it.
 */
public final class FetchCallback extends Lambda implements Function1 {
    public final int kind;
    public final ChatMessageTask task;

    public FetchCallback(int kind, ChatMessageTask task) {
        super(1);
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Object invoke(Object obj) {
        Message saved = (Message) obj;
        if (saved != null) {
            Message message = task.message;
            message.setMsg(saved.getMsg());
            message.setStem(saved.getStem());
            AiTutorChatFragment fragment = task.owner;
            fragment.adapter.notifyItemChanged(fragment.messages.indexOf(message), 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
