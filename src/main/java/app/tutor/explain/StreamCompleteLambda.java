/*
 * Coroutine body for a TutorSession that marks its stream finished and gives the text in a shared
 * StringBuilder to the session's one listener as a partial result. invoke builds a copy with
 * create and runs it at once; nothing suspends and Unit is returned.
 */
package app.tutor.explain;

public final class StreamCompleteLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.tutor.explain.TutorSession session;
    public final StringBuilder buffer;

    public StreamCompleteLambda(app.tutor.explain.TutorSession session, StringBuilder buffer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.buffer = buffer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new app.tutor.explain.StreamCompleteLambda(this.session, this.buffer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        app.tutor.explain.StreamCompleteLambda streamCompleteLambda = (app.tutor.explain.StreamCompleteLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);

        streamCompleteLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);

        // With streamDone true, TutorSession.playNext ends the session when index reaches the end
        // of paragraphs instead of handing over to QueueWatcherLauncher: with 4 paragraphs and
        // index 4 it calls onSuccess and reset.
        this.session.streamDone = true;
        app.tutor.explain.TutorSession session = this.session;
        listener.StreamListener listener = session.listener;

        // The buffer is converted even when there is no listener; it holds whatever was appended
        // before the body ran.
        String string = this.buffer.toString();

        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.j(string, "toString(...)");
        if (listener != null) {
            listener.onPartialResult(string);
        }

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
