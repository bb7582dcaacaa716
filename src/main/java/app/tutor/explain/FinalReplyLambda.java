/*
 * Coroutine body that marks an ExplainPlayer's stream as finished and sends the whole text
 * collected in a shared StringBuilder to its listeners through onPartialResult. invoke creates a
 * copy bound to the given continuation and runs it directly; the body does not suspend and returns
 * Unit.
 */
package app.tutor.explain;

public final class FinalReplyLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.tutor.explain.ExplainPlayer session;
    public final StringBuilder buffer;

    public FinalReplyLambda(app.tutor.explain.ExplainPlayer session, StringBuilder buffer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.buffer = buffer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The same StringBuilder reference is passed on, so text appended before the body runs is
        // included.
        return new app.tutor.explain.FinalReplyLambda(this.session, this.buffer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        app.tutor.explain.FinalReplyLambda finalReplyLambda = (app.tutor.explain.FinalReplyLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        finalReplyLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);

        this.session.streamDone = true;
        app.tutor.explain.ExplainPlayer session = this.session;

        // The text is read once and that one string goes to both listeners, so they get identical
        // content even if the buffer changes between the calls.
        String string = this.buffer.toString();
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.j(string, "toString(...)");

        // Primary listener first, then secondary; each is skipped when null.
        listener.StreamListener listener = session.listener;
        if (listener != null) {
            listener.onPartialResult(string);
        }

        listener.StreamListener secondaryListener = session.secondaryListener;
        if (secondaryListener != null) {
            secondaryListener.onPartialResult(string);
        }

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
