package app.tutor.request;

import com.ai.tutor.model.LoginCheckResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.business.model.LoginResp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q4.Function2;
import config.ServerConfig;

public final class TokenRefreshLambda extends SuspendLambda implements Function2 {

    public Object result;

    public TokenRefreshLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TokenRefreshLambda tokenRefreshLambda = new TokenRefreshLambda(2, continuation);
        tokenRefreshLambda.result = obj;
        return tokenRefreshLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenRefreshLambda) create((LoginCheckResp) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        LoginCheckResp resp = (LoginCheckResp) this.result;
        LoginResp loginResp = ServerConfig.getInstance().loginResp;
        // An empty new token skips the update before loginResp is touched, so a null loginResp
        // only throws when a non-empty token arrives. getNewToken must return non-null, or
        // length() throws.
        if (resp.getNewToken().length() > 0 && !p3_2.d(resp.getNewToken(), loginResp.getToken())) {
            loginResp.setToken(resp.getNewToken());
            // The stored object itself is changed and then saved, so readers of ServerConfig's
            // loginResp see the new token even before the save finishes.
            ServerConfig.getInstance().saveLoginResp(loginResp);
        }
        return Unit.INSTANCE;
    }
}
