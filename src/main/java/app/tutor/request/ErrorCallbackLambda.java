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

public final class ErrorCallbackLambda extends SuspendLambda implements Function2 {

    public Object result;
    public final LoginResultHandler callback;

    public ErrorCallbackLambda(LoginResultHandler loginResultHandler, Continuation continuation) {
        super(2, continuation);
        this.callback = loginResultHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorCallbackLambda errorCallbackLambda = new ErrorCallbackLambda(this.callback, continuation);
        errorCallbackLambda.result = obj;
        return errorCallbackLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorCallbackLambda) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        ErrorResult error = (ErrorResult) this.result;
        // The callback always runs before anything is posted; the callback is not null-checked
        // here, so it must be set.
        this.callback.onLoginError(error);
        CharSequence message = error.message;
        // error.message must be non-null, or length() throws. An empty message becomes a fixed
        // default text, while a message such as "timeout" passes through unchanged.
        if (message.length() == 0) {
            message = "网络错误";
        }
        // The post is gated by a p3_2.d check of the message against the empty string.
        if (!p3_2.d("", message)) {
            EventBus.instance.post(new ViewActionRunnable(9, message));
        }
        return Unit.INSTANCE;
    }
}
