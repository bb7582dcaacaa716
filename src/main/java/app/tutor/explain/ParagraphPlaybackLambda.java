/*
 * Coroutine body that plays one paragraph's audio on a TutorSession's MediaPlayer and hands off to
 * ParagraphPlayback, which shares three flags with the completion listener. It stops and resets
 * the player, loads the paragraph's audio, prepares it, applies the mute setting, starts playback
 * and installs a PlaybackCompletionListener of kind 0. ParagraphPlayback is then given to p3_2.V
 * on the main dispatcher and the result kept in session.job. A Throwable from any of these steps
 * runs onError instead of leaving the body.
 */
package app.tutor.explain;

import android.media.MediaPlayer;

public final class ParagraphPlaybackLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.tutor.explain.TutorSession session;
    public final com.ai.tutor.model.ParagraphResult paragraph;

    public final kotlin.jvm.functions.Function0 onError;
    public Object scope;

    public ParagraphPlaybackLambda(app.tutor.explain.TutorSession session, com.ai.tutor.model.ParagraphResult paragraph, kotlin.jvm.functions.Function0 onError, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.paragraph = paragraph;
        this.onError = onError;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        com.ai.tutor.model.ParagraphResult paragraph = this.paragraph;
        kotlin.jvm.functions.Function0 onError = this.onError;
        app.tutor.explain.ParagraphPlaybackLambda playbackLambda = new app.tutor.explain.ParagraphPlaybackLambda(this.session, paragraph, onError, continuation);
        // The scope argument is stored on the new instance; invokeSuspend reads it back from this
        // field.
        playbackLambda.scope = obj;
        return playbackLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        app.tutor.explain.ParagraphPlaybackLambda paragraphPlaybackLambda = (app.tutor.explain.ParagraphPlaybackLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        paragraphPlaybackLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);

        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        app.tutor.explain.TutorSession session = this.session;
        com.ai.tutor.model.ParagraphResult paragraph = this.paragraph;
        Object s;
        try {
            // Shared by reference with the completion listener and ParagraphPlayback: the listener
            // sets flagA when the clip ends and advances only if flagB is already true and flagC
            // still false, setting flagC first so it advances at most once.
            kotlin.jvm.internal.Ref.BooleanRef flagA = new kotlin.jvm.internal.Ref.BooleanRef();
            kotlin.jvm.internal.Ref.BooleanRef flagB = new kotlin.jvm.internal.Ref.BooleanRef();
            kotlin.jvm.internal.Ref.BooleanRef flagC = new kotlin.jvm.internal.Ref.BooleanRef();

            MediaPlayer mediaPlayer = session.player;

            // With no player, nothing plays and no listener is installed, but ParagraphPlayback is
            // still handed on below.
            if (mediaPlayer != null) {
                // stop only while playing; reset then returns the player to the idle state, which
                // setDataSource needs even after an earlier clip.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                mediaPlayer.reset();

                String audio = paragraph.getAudio();
                mediaPlayer.setDataSource(audio);

                // prepare is synchronous and throws on an unreadable source; that exception lands
                // in the catch and ends in onError.
                mediaPlayer.prepare();

                // Volume is applied after prepare and before start, so the mute setting holds from
                // the first sound.
                session.applyVolume();

                mediaPlayer.start();

                // Kind 0 makes the listener treat its owner as a TutorSession and move its index
                // on.
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(flagA, flagB, flagC, session, 0));
            }

            int i = app.tutor.explain.TutorSession.START;

            kotlinx.coroutines.CoroutineScope coroutineScope = session.getScope();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // ParagraphPlayback takes flagB before flagA; keep that order in step with how the
            // listener uses each flag.
            kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> paragraphPlayback = (s1, continuation) -> ParagraphPlaybackKt.ParagraphPlayback(paragraph, session, flagB, flagA, flagC, continuation);

            // ParagraphPlayback goes to p3_2.V with the session scope and the main dispatcher, and
            // the returned value is stored in session.job.
            session.job = com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.V(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), paragraphPlayback, 2);
            s = unit;
        } catch (Throwable th) {
            // Any Throwable from the player calls or the hand-off is caught and passed to p3_2.s,
            // so the body still returns Unit.
            s = com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.s(th);
        }
        kotlin.jvm.functions.Function0 onError = this.onError;

        // onError runs only when exceptionOf finds a throwable in s.
        Throwable throwable = d4.Result.exceptionOf(s);

        if (throwable != null) {
            onError.invoke();
        }
        return unit;
    }
}
