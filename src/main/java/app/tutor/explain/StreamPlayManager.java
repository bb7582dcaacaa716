/*
 * Plays a list of paragraphs in order. index points at the next item, and playNext hands a
 * ParagraphProcessor for it to p3_2.V with the main dispatcher. playParagraph plays one
 * paragraph's audio through StreamPlayCoroutine. Once index reaches the end, onFinished runs and
 * the state is cleared.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

import com.ai.tutor.model.Message;
import com.ai.tutor.model.ParagraphResult;
import com.ai.tutor.model.ParagraphStatus;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.ArrayList;

import app.drawing.ImageTaskHandler;

public final class StreamPlayManager extends AudioPlayerBase {

    public static volatile StreamPlayManager instance;

    public static final ImageTaskHandler Companion = new ImageTaskHandler(20, 0);

    public Message message;

    public int index;

    public q4.a_2 onFinished;

    public final kotlin.Lazy scopeLazy;

    /**
     * Queued items; resetState empties it, and playNext compares index with its size.
     */
    public final ArrayList items;

    public StreamPlayManager() {
        // Uses the HISTORY_MSG_PLAY_MANAGER scope, so coroutines here are named
        // HistoryMsgPlayManager.
        PlayManagerScope factory = PlayManagerScope.HISTORY_MSG_PLAY_MANAGER;
        scopeLazy = kotlin.LazyKt.lazy(factory);
        items = new ArrayList<>();
    }

    public static final void playParagraph(StreamPlayManager this$0, ParagraphResult paragraphResult) {
        // onDone moves to the next item. A paragraph whose status is not SUCCESS calls it at once
        // and is passed over without audio.
        q4.a_2 onDone = () -> { this$0.index++; this$0.playNext(); return kotlin.Unit.INSTANCE; };

        if (paragraphResult.getStatus() == ParagraphStatus.SUCCESS) {
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this$0.scopeLazy.getValue();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            p3_2.V(scope, kotlinx.coroutines.Dispatchers.getMain(), new StreamPlayCoroutine(this$0, paragraphResult, onDone, null), 2);
        } else {
            onDone.a();
        }
    }

    @Override
    public final void playNext() {
        // index equal to size means done, e.g. 3 items once index reaches 3; onFinished runs
        // before resetState, so items and message are still set while it runs.
        if (this.index >= this.items.size()) {
            q4.a_2 onFinished = this.onFinished;
            if (onFinished != null) {
                onFinished.a();
            }
            resetState();
            return;
        }
        if (this.player == null) {
            this.player = new MediaPlayer();
        }
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scopeLazy.getValue();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        p3_2.V(scope, kotlinx.coroutines.Dispatchers.getMain(), (s, continuation) -> new ParagraphProcessor(this).run(continuation), 2);
    }

    /**
     * Leaves onFinished and the MediaPlayer as they are.
     */
    public final void resetState() {
        this.items.clear();
        this.index = 0;
        this.message = null;
    }
}
