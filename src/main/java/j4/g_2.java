package j4;

import kotlin.coroutines.Continuation;

/**
 * Renamed Kotlin runtime type: kotlin.coroutines.jvm.internal.SuspendLambda, whose create is named d,
 * invoke h and invokeSuspend k.
 */
public abstract class g_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public g_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation d(Object value, Continuation completion);

    public abstract Object h(Object p1, Object p2);

    public abstract Object k(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return d(value, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return k(result);
    }
}
