/*
 * Coroutine body of arity two that does nothing of its own; invokeSuspend makes the single call on
 * its argument and returns Unit with no suspension point.
 */
package app.tutor.explain;

public final class EmptyLambdaAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public EmptyLambdaAlt(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Whatever arity was passed to the constructor, copies made here are built with 2 and the
        // scope argument is dropped.
        return new EmptyLambdaAlt(2, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Each invoke works on a fresh copy bound to the given continuation and returns Unit.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ((EmptyLambdaAlt) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.u0(obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
