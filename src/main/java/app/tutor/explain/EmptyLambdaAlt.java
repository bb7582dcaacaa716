package app.tutor.explain;

/**
 * Same shape as EmptyLambda: no effect beyond the call on its result, and it completes at once.
 */
public final class EmptyLambdaAlt extends suspension.SuspendLambda implements functions.Function2 {
    public EmptyLambdaAlt(int i, app.coroutines.Continuation continuation) {
        super(i, continuation);
    }
    @Override
    public final app.coroutines.Continuation create(Object obj, app.coroutines.Continuation continuation) {
        // obj is ignored; each create returns a new instance for the given continuation.
        return new EmptyLambdaAlt(2, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Runs the body synchronously and always returns Unit.
        runtime.Unit unit = runtime.Unit.INSTANCE;
        ((EmptyLambdaAlt) create((jobs.CoroutineScopeType) obj, (app.coroutines.Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);
        runtime.Unit unit = runtime.Unit.INSTANCE;
        return unit;
    }
}
