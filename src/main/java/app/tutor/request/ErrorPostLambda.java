package app.tutor.request;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.ui.explain.ViewActionRunnable;
import d4.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q3.EventBus;
import q4.Function2;
import w3.ErrorResult;

public final class ErrorPostLambda extends SuspendLambda implements Function2 {

    public Object result;
    public final ResultViewModel viewModel;

    public ErrorPostLambda(ResultViewModel resultViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = resultViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorPostLambda errorPostLambda = new ErrorPostLambda(this.viewModel, continuation);
        errorPostLambda.result = obj;
        return errorPostLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorPostLambda) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        ErrorResult error = (ErrorResult) this.result;
        // postValue can be called off the main thread; if it is called several times before
        // observers are dispatched, only the last value reaches them.
        this.viewModel.liveData.postValue(new Result(p3_2.s(error)));
        String message = error.message;
        // The message must be non-null; an empty one falls back to a fixed default text.
        if (message.length() == 0) {
            message = "网络错误";
        }
        if (!p3_2.d("", message)) {
            EventBus.instance.post(new ViewActionRunnable(9, message));
        }
        return Unit.INSTANCE;
    }
}
