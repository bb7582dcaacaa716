/*
 * Plays one paragraph's audio for a StreamPlayManager. k reloads the manager's MediaPlayer with
 * the paragraph's audio, starts it and attaches a PlaybackDoneListener in mode 0. There is no
 * typing step and no shared flags. $onDone is invoked here only when exceptionOf finds a failure
 * in outcome.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

import com.ai.tutor.model.ParagraphResult;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class StreamPlayCoroutine extends j4.g_2 implements q4.p_2 {
    public Object L$0;
    public final StreamPlayManager this$0;
    public final ParagraphResult $result;
    /**
     * Callback from playParagraph that moves the manager's index on and calls playNext.
     */
    public final q4.a_2 $onDone;

    public StreamPlayCoroutine(StreamPlayManager streamPlayManager, ParagraphResult paragraphResult, q4.a_2 onDone, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = streamPlayManager;
        this.$result = paragraphResult;
        this.$onDone = onDone;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation continuation) {
        ParagraphResult paragraphResult = this.$result;
        q4.a_2 onDone = this.$onDone;
        StreamPlayCoroutine coroutine = new StreamPlayCoroutine(this.this$0, paragraphResult, onDone, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        StreamPlayCoroutine coroutine = (StreamPlayCoroutine) d((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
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
        StreamPlayManager streamPlayManager = this.this$0;
        ParagraphResult paragraphResult = this.$result;
        Object outcome;
        try {
            MediaPlayer mediaPlayer = streamPlayManager.player;
            if (mediaPlayer != null) {
                // The player is stopped if playing and then reset, so setDataSource finds it idle.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(paragraphResult.getAudio());
                mediaPlayer.prepare();
                // prepare is synchronous, so applyVolume follows a loaded source.
                streamPlayManager.applyVolume();
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new PlaybackDoneListener(0, streamPlayManager));
                outcome = unit;
            } else {
                // With no player, outcome is null rather than Unit.
                outcome = null;
            }
        } catch (Throwable th) {
            // A throw from setDataSource, prepare or start becomes outcome instead of escaping.
            outcome = p3_2.s(th);
        }
        q4.a_2 onDone = this.$onDone;
        if (d4.Result.exceptionOf(outcome) != null) {
            onDone.a();
        }
        return unit;
    }
}
