/*
 * Two-argument coroutine body with no work of its own: running it only makes the call on its
 * incoming result and returns Unit, without suspending.
 */
package app.tutor.explain;

public final class EmptyLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public EmptyLambda(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create ignores the scope and always builds arity 2, whatever arity this instance was
        // constructed with.
        return new EmptyLambda(2, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {

        // invoke runs the body of a new copy bound to the given continuation, not of this
        // instance.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ((EmptyLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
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
