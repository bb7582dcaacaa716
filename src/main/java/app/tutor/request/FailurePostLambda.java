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

public final class FailurePostLambda extends SuspendLambda implements Function2 {

    public Object result;
    public final HistoryViewModel viewModel;

    public FailurePostLambda(HistoryViewModel historyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = historyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FailurePostLambda failurePostLambda = new FailurePostLambda(this.viewModel, continuation);
        failurePostLambda.result = obj;
        return failurePostLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FailurePostLambda) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        ErrorResult error = (ErrorResult) this.result;
        // This is the same liveData that HistoryLoadLambda posts responses to, so observers must
        // handle both a response and this error value.
        this.viewModel.liveData.postValue(new Result(p3_2.s(error)));
        String message = error.message;
        // A null message throws at length(); an empty one is swapped for a fixed default text
        // before the gated post.
        if (message.length() == 0) {
            message = "网络错误";
        }
        if (!p3_2.d("", message)) {
            EventBus.instance.post(new ViewActionRunnable(9, message));
        }
        return Unit.INSTANCE;
    }
}
