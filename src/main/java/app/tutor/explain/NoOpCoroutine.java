/*
 * A coroutine body with no work: k hands its argument to p3_2.u0 and returns Unit straight away,
 * never suspending.
 */
package app.tutor.explain;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class NoOpCoroutine extends j4.g_2 implements q4.p_2 {
    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        NoOpCoroutine coroutine = (NoOpCoroutine) d((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        return kotlin.Unit.INSTANCE;
    }

    public NoOpCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
