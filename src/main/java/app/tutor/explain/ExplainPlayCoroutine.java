/*
 * Starts one paragraph for ExplainPlayManager. k swaps the paragraph's audio into the manager's
 * MediaPlayer and starts it. It then hands ParagraphTypingCoroutine to p3_2.V with the main
 * dispatcher. Three flags made here are shared by reference between the completion listener, which
 * also gets mode 1, and the typing coroutine. The launched handle goes into the manager's job. The
 * $onDone that playParagraph passes fires here only if a step throws.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

import com.ai.tutor.model.ParagraphResult;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import common.ManagerCompanion;

public final class ExplainPlayCoroutine extends j4.g_2 implements q4.p_2 {
    public Object L$0;
    public final ExplainPlayManager this$0;
    public final ParagraphResult $result;
    public final kotlin.jvm.functions.Function0 $onDone;

    public ExplainPlayCoroutine(ExplainPlayManager explainPlayManager, ParagraphResult paragraphResult, kotlin.jvm.functions.Function0 onDone, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = explainPlayManager;
        this.$result = paragraphResult;
        this.$onDone = onDone;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation continuation) {
        ParagraphResult paragraphResult = this.$result;
        kotlin.jvm.functions.Function0 onDone = this.$onDone;
        ExplainPlayCoroutine coroutine = new ExplainPlayCoroutine(this.this$0, paragraphResult, onDone, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        ExplainPlayCoroutine coroutine = (ExplainPlayCoroutine) d((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        ExplainPlayManager explainPlayManager = this.this$0;
        ParagraphResult paragraphResult = this.$result;
        Object outcome;
        try {
            // audioDone, textDone and interrupted are shared by the listener and the typing
            // coroutine; each paragraph gets its own set.
            kotlin.jvm.internal.Ref.BooleanRef audioDone = new kotlin.jvm.internal.Ref.BooleanRef();
            kotlin.jvm.internal.Ref.BooleanRef textDone = new kotlin.jvm.internal.Ref.BooleanRef();
            kotlin.jvm.internal.Ref.BooleanRef interrupted = new kotlin.jvm.internal.Ref.BooleanRef();
            MediaPlayer mediaPlayer = explainPlayManager.player;
            // A null player skips the audio, but the typing coroutine still launches.
            if (mediaPlayer != null) {
                // stop is called only while playing; reset then puts the player back in its idle
                // state, which setDataSource requires after an earlier paragraph.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(paragraphResult.getAudio());
                mediaPlayer.prepare();
                explainPlayManager.applyVolume();
                // prepare runs synchronously, so applyVolume runs only after the source has
                // loaded.
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(audioDone, textDone, interrupted, explainPlayManager, 1));
            }
            ManagerCompanion companion = ExplainPlayManager.Companion;
            kotlinx.coroutines.CoroutineScope managerScope = explainPlayManager.getScope();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // job now holds this paragraph's typing coroutine; playFrom cancels it and release
            // reads it.
            explainPlayManager.job = p3_2.V(managerScope, kotlinx.coroutines.Dispatchers.getMain(), (s, continuation) -> ParagraphTypingCoroutineKt.ParagraphTypingCoroutine(paragraphResult, explainPlayManager, textDone, audioDone, interrupted, continuation), 2);
            outcome = unit;
        } catch (Throwable th) {
            // A failure from setDataSource, prepare, start or the launch is captured here instead
            // of propagating.
            outcome = p3_2.s(th);
        }
        kotlin.jvm.functions.Function0 onDone = this.$onDone;
        // Only a failure triggers onDone, so a paragraph whose audio cannot load still reaches it.
        if (d4.Result.exceptionOf(outcome) != null) {
            onDone.invoke();
        }
        return unit;
    }
}
