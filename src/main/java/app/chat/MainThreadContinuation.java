/*
 * Runs a plain no-argument task as the body of a two-argument suspend lambda.
 * MessageRepository.dispatch builds one with a null continuation when it is called on the main
 * thread, and passes it with Dispatchers.getIO() to the repository's scope.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MainThreadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public MainThreadContinuation(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each new copy keeps the same action and differs only in
        // its continuation.
        return new MainThreadContinuation(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        MainThreadContinuation mainThreadContinuation = (MainThreadContinuation) create((CoroutineScope) scope, (Continuation) completion);
        mainThreadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(result);
        // The action runs once, synchronously, with no suspension point, so the body finishes in a
        // single call and returns Unit.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
