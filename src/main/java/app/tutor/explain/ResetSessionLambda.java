/*
 * Coroutine body bound to one ExplainPlayer, used to end it after a failure. invoke makes a copy
 * through create with the given continuation and runs its body directly; the body does not suspend
 * and returns Unit.
 */
package app.tutor.explain;

/**
 * Stops the session. Both listeners hear onFailure, primary first, before reset runs.
 */
public final class ResetSessionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.tutor.explain.ExplainPlayer session;

    public ResetSessionLambda(app.tutor.explain.ExplainPlayer session, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is dropped; only the session and continuation carry over.
        return new app.tutor.explain.ResetSessionLambda(this.session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        app.tutor.explain.ResetSessionLambda resetSessionLambda = (app.tutor.explain.ResetSessionLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        resetSessionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);

        // Listeners are read from the session when the body runs, so whichever are set at that
        // moment are used; a null one is skipped.
        app.tutor.explain.ExplainPlayer session = this.session;
        listener.StreamListener listener = session.listener;
        if (listener != null) {
            listener.onFailure();
        }

        listener.StreamListener secondaryListener = session.secondaryListener;
        if (secondaryListener != null) {
            secondaryListener.onFailure();
        }

        // If either onFailure throws, the exception leaves the body and reset does not run.
        session.reset();

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
