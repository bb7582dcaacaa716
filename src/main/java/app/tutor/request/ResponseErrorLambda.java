package app.tutor.request;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.coroutine.LoginResultHandler;
import app.ui.explain.ViewActionRunnable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q3.EventBus;
import q4.Function2;
import w3.ErrorResult;

public final class ResponseErrorLambda extends SuspendLambda implements Function2 {

    public Object result;
    public final LoginResultHandler callback;

    public ResponseErrorLambda(LoginResultHandler loginResultHandler, Continuation continuation) {
        super(2, continuation);
        this.callback = loginResultHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResponseErrorLambda responseErrorLambda = new ResponseErrorLambda(this.callback, continuation);
        responseErrorLambda.result = obj;
        return responseErrorLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseErrorLambda) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        ErrorResult error = (ErrorResult) this.result;
        CharSequence message = error.message;
        // error.message must be non-null or length() throws; an empty message falls back to a
        // fixed default text before the gated post.
        if (message.length() == 0) {
            message = "网络错误";
        }
        if (!p3_2.d("", message)) {
            EventBus.instance.post(new ViewActionRunnable(9, message));
        }
        LoginResultHandler loginResultHandler = this.callback;
        // A null callback is allowed; the message is still posted and the error is then dropped.
        if (loginResultHandler != null) {
            loginResultHandler.onLoginError(error);
        }
        return Unit.INSTANCE;
    }
}
