/*
 * Coroutine body for an ExplainPlayer that sets streamDone and passes the current contents of a
 * shared StringBuilder to both of the player's listeners as a partial result. invoke makes a copy
 * through create and runs its body at once; there is no suspension point and Unit is returned.
 */
package app.tutor.explain;

public final class PartialReplyLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.tutor.explain.ExplainPlayer session;
    public final StringBuilder buffer;

    public PartialReplyLambda(app.tutor.explain.ExplainPlayer session, StringBuilder buffer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.buffer = buffer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Session and buffer are shared with the copy by reference; the scope argument is not
        // kept.
        return new app.tutor.explain.PartialReplyLambda(this.session, this.buffer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        app.tutor.explain.PartialReplyLambda partialReplyLambda = (app.tutor.explain.PartialReplyLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        partialReplyLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);

        // streamDone is true before any listener runs, so callbacks see the stream as finished.
        this.session.streamDone = true;
        app.tutor.explain.ExplainPlayer session = this.session;

        // toString is taken when the body runs, so it holds everything appended up to then; both
        // listeners receive this one string, primary first, null ones skipped.
        String string = this.buffer.toString();
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.j(string, "toString(...)");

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
