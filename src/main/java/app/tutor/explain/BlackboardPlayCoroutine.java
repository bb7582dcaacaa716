/*
 * Starts one paragraph on an ExplainPlayer. k reloads the player's MediaPlayer with the
 * paragraph's audio. It then hands a ParagraphTyper to p3_2.V with the main dispatcher, and the
 * typer writes the text. Three Ref.BooleanRef flags are made for each paragraph and given to both
 * the completion listener and the typer, so a flag set by one is seen by the other. The typer's
 * handle goes into the player's job field, and $onDone is called here only when a step throws.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

import com.ai.tutor.model.ParagraphResult;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class BlackboardPlayCoroutine extends j4.g_2 implements q4.p_2 {
    public Object L$0;
    public final ExplainPlayer this$0;
    public final ParagraphResult $result;
    public final kotlin.jvm.functions.Function0 $onDone;

    public BlackboardPlayCoroutine(ExplainPlayer explainPlayer, ParagraphResult paragraphResult, kotlin.jvm.functions.Function0 onDone, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = explainPlayer;
        this.$result = paragraphResult;
        this.$onDone = onDone;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation continuation) {
        ParagraphResult paragraphResult = this.$result;
        kotlin.jvm.functions.Function0 onDone = this.$onDone;
        BlackboardPlayCoroutine coroutine = new BlackboardPlayCoroutine(this.this$0, paragraphResult, onDone, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        BlackboardPlayCoroutine coroutine = (BlackboardPlayCoroutine) d((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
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
        ExplainPlayer explainPlayer = this.this$0;
        ParagraphResult paragraphResult = this.$result;
        Object outcome;
        try {
            // New flags for each paragraph, so values left by the previous paragraph's listener or
            // typer cannot carry over.
            kotlin.jvm.internal.Ref.BooleanRef audioDone = new kotlin.jvm.internal.Ref.BooleanRef();
            kotlin.jvm.internal.Ref.BooleanRef textDone = new kotlin.jvm.internal.Ref.BooleanRef();
            kotlin.jvm.internal.Ref.BooleanRef interrupted = new kotlin.jvm.internal.Ref.BooleanRef();
            MediaPlayer mediaPlayer = explainPlayer.player;
            // With no player, no audio plays, but the typer below still starts.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(paragraphResult.getAudio());
                mediaPlayer.prepare();
                // prepare is synchronous, so applyVolume comes after loading.
                explainPlayer.applyVolume();
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(explainPlayer, audioDone, textDone, interrupted));
            }
            int y = ExplainPlayer.INITIAL_INDEX;
            kotlinx.coroutines.CoroutineScope playerScope = explainPlayer.getScope();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The typer's handle replaces whatever job held before.
            explainPlayer.job = p3_2.V(playerScope, kotlinx.coroutines.Dispatchers.getMain(), (s, continuation) -> new ParagraphTyper(paragraphResult, explainPlayer, textDone, audioDone, interrupted).run(continuation), 2);
            outcome = unit;
        } catch (Throwable th) {
            // A throw from setDataSource, prepare, start or the launch is caught here and kept in
            // outcome.
            outcome = p3_2.s(th);
        }
        kotlin.jvm.functions.Function0 onDone = this.$onDone;
        // onDone runs only when exceptionOf finds a failure in outcome; on the normal path it is
        // not called here.
        if (d4.Result.exceptionOf(outcome) != null) {
            onDone.invoke();
        }
        return unit;
    }
}
