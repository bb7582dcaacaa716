package app.tutor.request;

import com.ai.tutor.model.HistoryResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import d4.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q4.Function2;

public final class HistoryLoadLambda extends SuspendLambda implements Function2 {

    public Object result;
    public final HistoryViewModel viewModel;

    public HistoryLoadLambda(HistoryViewModel historyViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = historyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HistoryLoadLambda historyLoadLambda = new HistoryLoadLambda(this.viewModel, continuation);
        historyLoadLambda.result = obj;
        return historyLoadLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryLoadLambda) create((HistoryResp) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        HistoryResp response = (HistoryResp) this.result;
        // FailurePostLambda posts its error value to this same liveData, so observers see either
        // this response or that error.
        this.viewModel.liveData.postValue(new Result(response));
        return Unit.INSTANCE;
    }
}
