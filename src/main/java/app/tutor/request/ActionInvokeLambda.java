/*
 * Wraps a no-argument action as a one-argument suspend function. Each invoke builds a fresh
 * instance tied to the given continuation and runs it at once, so the action is called exactly
 * once per invoke and Unit is returned.
 */
package app.tutor.request;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import q4.Function1;

public final class ActionInvokeLambda extends SuspendLambda implements Function1 {

    public final Function0 $action;

    public ActionInvokeLambda(Function0 action, Continuation continuation) {
        super(1, continuation);
        this.$action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument here is the continuation, not data; a fresh instance per call keeps each
        // run's continuation separate.
        return new ActionInvokeLambda(this.$action, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p3_2.u0(obj);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
