package app.tutor.request;

import com.ai.tutor.model.DefaultResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.coroutine.LoginResultHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q4.Function2;

/**
 * Coroutine step run with a DefaultResp on a successful login request, and passes it on to the
 * login callback.
 */
public final class ResponseSuccessLambda extends SuspendLambda implements Function2 {

    public Object result;
    public final LoginResultHandler callback;

    /**
     * The callback may be null, in which case the response is dropped without notice.
     */
    public ResponseSuccessLambda(LoginResultHandler loginResultHandler, Continuation continuation) {
        super(2, continuation);
        this.callback = loginResultHandler;
    }

    /**
     * Each run gets its own instance, so the response is stored on the copy rather than on this
     * object.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResponseSuccessLambda responseSuccessLambda = new ResponseSuccessLambda(this.callback, continuation);
        responseSuccessLambda.result = obj;
        return responseSuccessLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResponseSuccessLambda) create((DefaultResp) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        DefaultResp resp = (DefaultResp) this.result;
        LoginResultHandler loginResultHandler = this.callback;
        // A null callback is skipped here, unlike in the other login steps, which call it without
        // a check.
        if (loginResultHandler != null) {
            loginResultHandler.onLoginSuccess(resp);
        }
        return Unit.INSTANCE;
    }
}
