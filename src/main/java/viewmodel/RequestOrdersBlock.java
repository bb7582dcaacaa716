/*
 * Coroutine body that runs OrderViewModel's suspend request with the captured order query. It
 * passes the caller's continuation through, so the call suspends and resumes in the launching
 * coroutine and the outcome lands in the view model's orders LiveData.
 */
package viewmodel;

import com.ai.tutor.model.req.UserOrderReq;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine block that asks the server for one page of orders. */
public final class RequestOrdersBlock implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final UserOrderReq req;
    public final OrderViewModel viewModel;

    public RequestOrdersBlock(UserOrderReq req, OrderViewModel viewModel, Continuation<?> continuation) {
        this.req = req;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return viewModel.request(req, continuation);
    }
}
