/*
 * Plays an answer step by step. playAnswer feeds each character of the answer to an
 * ExplainCharConsumer and closes the explanation left in fullText. It then cuts each entity's
 * explanation into paragraphs, queues speech synthesis for all of them and starts the chain.
 * playInfo is the cursor: segment picks the entity and index the paragraph. playNext launches
 * ExplainTypingCoroutine for the current paragraph and advance moves the cursor. playParagraph
 * plays a paragraph's audio through ExplainPlayCoroutine. busy guards the chain, job holds the
 * running typing coroutine, and callback receives the entities, the chunks and the end.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

import com.ai.tutor.model.ConfigKt;
import com.ai.tutor.model.ExplainEntity;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.ParagraphResult;
import com.ai.tutor.model.ParagraphStatus;
import com.ai.tutor.model.PlayInfo;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.ArrayList;

import app.coroutine.ExplainStreamCallback;
import common.ManagerCompanion;
import listener.StreamListener;
import app.vision.MultiTypeDelegate;
import speech.SpeechSynthesizer;
import app.chat.MessageTask;
import app.wrapper.VariantHolder;

public final class ExplainPlayManager extends AudioPlayerBase {

    public static volatile ExplainPlayManager instance;
    public static final ManagerCompanion Companion = new ManagerCompanion(20, 0);

    public static ExplainPlayManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * resetState sets this back to false for each new answer.
     */
    public volatile boolean finished;
    public StreamListener callback;
    /**
     * Built from EXPLAIN_PLAY_MANAGER on the first getScope call, so every coroutine here shares
     * one scope named ExplainPlayManager.
     */
    public final kotlin.Lazy scopeLazy;
    /**
     * One entry per step; playAnswer empties and refills it, and playInfo's segment indexes into
     * it.
     */
    public final ArrayList<ExplainEntity> entities;
    public volatile PlayInfo playInfo;

    public ExplainPlayManager() {
        PlayManagerScope factory = PlayManagerScope.EXPLAIN_PLAY_MANAGER;
        scopeLazy = kotlin.LazyKt.lazy(factory);
        entities = new ArrayList<>();
        playInfo = new PlayInfo();
    }

    /**
     * Moves the cursor one paragraph on. When index equals I3_2.v of the current entity's list,
     * the cursor rolls to the next segment at index 0; otherwise index grows by one. A segment
     * already past the end still grows, e.g. segment 3 with 3 entities becomes 4, which playNext
     * treats as the end.
     */
    public static final void advance(ExplainPlayManager this$0) {
        if (this$0.playInfo.getSegment() < this$0.entities.size()) {
            if (this$0.playInfo.getIndex() == I3_2.v(((ExplainEntity) this$0.entities.get(this$0.playInfo.getSegment())).getList())) {
                this$0.playInfo.setSegment(this$0.playInfo.getSegment() + 1);
                this$0.playInfo.setIndex(0);
            } else {
                this$0.playInfo.setIndex(this$0.playInfo.getIndex() + 1);
            }
        } else {
            this$0.playInfo.setSegment(this$0.playInfo.getSegment() + 1);
        }
    }


    /**
     * With SUCCESS, the audio plays in ExplainPlayCoroutine, with function as its failure
     * callback; any other status runs function at once, and no audio plays.
     */
    public static final void playParagraph(ExplainPlayManager this$0, ParagraphResult paragraphResult) {
        MessageTask function = new MessageTask(this$0, 3, paragraphResult);

        if (paragraphResult.getStatus() == ParagraphStatus.SUCCESS) {
            kotlinx.coroutines.CoroutineScope scope = this$0.getScope();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            p3_2.V(scope, kotlinx.coroutines.Dispatchers.getMain(), new ExplainPlayCoroutine(this$0, paragraphResult, function, null), 2);
        } else {
            function.invoke();
        }
    }


    /**
     * Sends str tagged with the current segment; does nothing while callback is null, as before
     * the first playAnswer.
     */
    public static void showSegment(ExplainPlayManager this$0, String str) {
        int segment = this$0.playInfo.getSegment();
        StreamListener streamListener = this$0.callback;
        if (streamListener != null) {
            streamListener.onStreamChunk(str, segment, true);
        }
    }

    @Override
    public final void playNext() {
        if (this.playInfo.getSegment() < this.entities.size()) {
            ExplainEntity explainEntity = (ExplainEntity) this.entities.get(this.playInfo.getSegment());
            if (this.playInfo.getIndex() < explainEntity.getList().size()) {
                if (this.player == null) {
                    this.player = new MediaPlayer();
                }
                kotlinx.coroutines.CoroutineScope scope = getScope();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                p3_2.V(scope, kotlinx.coroutines.Dispatchers.getMain(), (s, continuation) -> ExplainTypingCoroutineKt.ExplainTypingCoroutine(this, continuation), 2);
                return;
            }
        }
        StreamListener streamListener = this.callback;
        if (streamListener != null) {
            streamListener.onSuccess();
        }
    }

    @Override
    public final void release() {
        // The cancel coroutine is launched before super.release tears down the base state. It
        // cancels the job running now, not one that a replay starts before it runs.
        kotlinx.coroutines.Job current = this.job;
        p3_2.V(getScope(), null, (s, continuation) -> CancelJobCoroutineKt.CancelJobCoroutine(s, current, continuation), 3);
        super.release();
    }

    public final void playAnswer(Message answerMsg, ExplainStreamCallback callback) {
        p3_2.k(answerMsg, "answerMsg");
        p3_2.k(callback, "callback");
        this.callback = callback;
        resetState();
        StreamListener streamListener = this.callback;
        if (streamListener != null) {
            // The listener gets the same list object that the loop below fills, while it is still
            // empty after resetState.
            streamListener.onEntities(this.entities);
        }

        MultiTypeDelegate delegate = new MultiTypeDelegate(15);
        VariantHolder onSegment = new VariantHolder(14);
        StringBuilder fullText = new StringBuilder();
        kotlin.jvm.internal.Ref.BooleanRef inExplain = new kotlin.jvm.internal.Ref.BooleanRef();
        inExplain.element = true;
        kotlin.jvm.internal.Ref.IntRef segmentIndex = new kotlin.jvm.internal.Ref.IntRef();
        // Seeds a first entity, so segmentIndex 0 is in range below even if parsing adds none.
        this.entities.add(new ExplainEntity());
        String str = answerMsg.getMsg();

        for (int i = 0; i < str.length(); i++) {
            onSegment.emitSegment(String.valueOf(str.charAt(i)),
                    new ExplainCharConsumer(fullText, delegate, inExplain, segmentIndex, this));
        }
        // Text left in fullText after the last character belongs to the open explanation. It is
        // trimmed, given a trailing newline and stored in the entity at segmentIndex, and then
        // segmentIndex moves on. If segmentIndex is out of range, the text is dropped.
        if (fullText.length() > 0 && inExplain.element) {
            int j = segmentIndex.element;
            if (j >= 0 && j < this.entities.size()) {
                ExplainEntity explainEntity = (ExplainEntity) this.entities.get(segmentIndex.element);
                String stringBuilder = fullText.toString();
                p3_2.j(stringBuilder, "toString(...)");
                explainEntity.setExplain(kotlin.text.StringsKt.trim((CharSequence) stringBuilder).toString() + "\n");
                segmentIndex.element++;
            }
        }
        // split each explanation into paragraphs at split marks once enough text has gathered
        for (ExplainEntity entry2 : (ArrayList<ExplainEntity>) this.entities) {
            String stringBuilder2;
            ArrayList list = new ArrayList<>();
            // fullText is reused as the paragraph buffer; clearing it for each entity keeps one
            // step's tail out of the next.
            kotlin.text.StringsKt.clear(fullText);
            String explain = entry2.getExplain();
            for (int i = 0; i < explain.length(); i++) {
                char charAt = explain.charAt(i);
                fullText.append(charAt);
                if (ConfigKt.getSPLIT_MARKS().contains(String.valueOf(charAt))) {
                    // A mark cuts only once the buffer holds 10 or more characters, mark included;
                    // a mark at the 7th character leaves the text gathering until a later mark
                    // comes at length 10 or more.
                    if (fullText.length() >= 10) {
                        stringBuilder2 = fullText.toString();
                        p3_2.j(stringBuilder2, "toString(...)");
                        list.add(new ParagraphResult(stringBuilder2, "", ParagraphStatus.INIT));
                        kotlin.text.StringsKt.clear(fullText);
                    }
                }

            }
            // The tail after the last cut becomes a final paragraph, so text with no trailing mark
            // is kept.
            if (fullText.length() > 0) {
                stringBuilder2 = fullText.toString();
                p3_2.j(stringBuilder2, "toString(...)");
                list.add(new ParagraphResult(stringBuilder2, "", ParagraphStatus.INIT));
                kotlin.text.StringsKt.clear(fullText);
            }
            // The entity's existing list is cleared and refilled, not swapped for list.
            entry2.getList().clear();
            entry2.getList().addAll(list);
        }

        for (ExplainEntity entry3 : (ArrayList<ExplainEntity>) this.entities) {
            for (ParagraphResult entry4 : entry3.getList()) {
                entry4.setStatus(ParagraphStatus.INIT);
                // Each paragraph goes back to INIT and into synthesizeSpeech; playParagraph later
                // plays audio only for SUCCESS.
                SpeechSynthesizer.synthesizeSpeech(entry4);
            }
        }


        // busy is set before playNext, so any later start that checks busy sees the chain running.
        if (!this.busy) {
            this.busy = true;
            playNext();
        }
    }

    /** Whether a playback chain runs (busy), as the explain page's popup sets it. */
    public final boolean getPlaying() {
        return this.busy;
    }

    public final void setPlaying(boolean playing) {
        this.busy = playing;
    }

    /**
     * Replays the answer from step pos (the popup's "explain"): the running paragraph is cancelled
     * and its player released, onCleared empties the answer text, and playback restarts at the
     * step's first paragraph. finished stays as the caller set it; once set, the blackboard text is
     * not written again.
     */
    public final void playFrom(kotlin.jvm.functions.Function0 onCleared, int pos) {
        kotlinx.coroutines.Job current = this.job;
        if (current != null) {
            current.cancel((java.util.concurrent.CancellationException) null);
        }
        release();
        onCleared.invoke();
        this.playInfo.setSegment(pos);
        this.playInfo.setIndex(0);
        // playNext runs whatever busy holds; a pos past the last entity ends playback through
        // onSuccess.
        playNext();
    }

    public final kotlinx.coroutines.CoroutineScope getScope() {
        return (kotlinx.coroutines.CoroutineScope) this.scopeLazy.getValue();
    }

    public final void resetState() {
        // Releases first, then clears busy, entities, the cursor and finished, so the next answer
        // starts from an empty list.
        release();
        this.busy = false;
        this.entities.clear();
        this.playInfo.reset();
        this.finished = false;
    }
}
