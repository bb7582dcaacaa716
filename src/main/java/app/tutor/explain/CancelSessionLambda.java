/*
 * Coroutine body bound to one TutorSession that reports failure to the session's single listener
 * and then resets the session. invoke copies it through create with the new continuation and runs
 * the body at once; nothing suspends and the result is Unit.
 */
package app.tutor.explain;

public final class CancelSessionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.tutor.explain.TutorSession session;

    public CancelSessionLambda(app.tutor.explain.TutorSession session, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new app.tutor.explain.CancelSessionLambda(this.session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        app.tutor.explain.CancelSessionLambda cancelSessionLambda = (app.tutor.explain.CancelSessionLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        cancelSessionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);
        app.tutor.explain.TutorSession session = this.session;
        // The listener is read when the body runs; a null listener just skips the callback and
        // reset still happens.
        listener.StreamListener l = session.listener;
        if (l != null) {
            l.onFailure();
        }
        // reset comes after onFailure, so the listener still sees the paragraphs and index before
        // they are cleared; if stopped is set, this reset also marks the session ended.
        session.reset();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
