/*
 * Coroutine body that, when run, marks an ExplainPlayer's stream as finished and passes the
 * assistant message from a RetrieveMessageResp to the player's listeners through onStart. invoke
 * builds a fresh instance with create, bound to the continuation it is given, and runs
 * invokeSuspend on it directly. The body has no suspension point, so it finishes in that call and
 * returns Unit.
 */
package app.tutor.explain;

public final class AssistantReplyLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.tutor.explain.ExplainPlayer session;
    public final com.ai.tutor.model.RetrieveMessageResp response;

    public AssistantReplyLambda(app.tutor.explain.ExplainPlayer session, com.ai.tutor.model.RetrieveMessageResp response, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: a CoroutineScope and a Continuation.
        super(2, continuation);
        this.session = session;
        this.response = response;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new app.tutor.explain.AssistantReplyLambda(this.session, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The arguments are cast to CoroutineScope and Continuation; any other types throw
        // ClassCastException here.
        app.tutor.explain.AssistantReplyLambda assistantReplyLambda = (app.tutor.explain.AssistantReplyLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        assistantReplyLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);

        // streamDone is set before either listener is called, so a listener that reads it already
        // sees true.
        this.session.streamDone = true;
        app.tutor.explain.ExplainPlayer session = this.session;
        com.ai.tutor.model.RetrieveMessageResp response = this.response;
        String assistantMessage = response.getAssistantMessage();

        listener.StreamListener listener = session.listener;
        if (listener != null) {
            listener.onStart(assistantMessage);
        }

        // The primary listener is told first; a null listener is skipped without affecting the
        // other.
        listener.StreamListener secondaryListener = session.secondaryListener;
        if (secondaryListener != null) {
            secondaryListener.onStart(assistantMessage);
        }

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
