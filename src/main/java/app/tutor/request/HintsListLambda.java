package app.tutor.request;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.List;

import d4.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q4.Function2;

public final class HintsListLambda extends SuspendLambda implements Function2 {

    public Object value;
    public final ResultViewModel viewModel;

    public HintsListLambda(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HintsListLambda hintsListLambda = new HintsListLambda(this.viewModel, continuation);
        hintsListLambda.value = obj;
        return hintsListLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HintsListLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        List items = (List) this.value;
        // postValue is usable off the main thread; a second post before observers are dispatched
        // replaces the first, so only the latest list arrives.
        this.viewModel.liveData.postValue(new Result(items));
        return Unit.INSTANCE;
    }
}
