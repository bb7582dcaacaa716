package app.tutor.request;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.business.model.LoginResp;

import app.coroutine.LoginResultHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q4.Function2;
import config.ServerConfig;

public final class LoginPhoneSaveLambda extends SuspendLambda implements Function2 {

    public Object result;
    public final LoginResultHandler callback;
    public final String $phone;

    public LoginPhoneSaveLambda(String phone, LoginResultHandler loginResultHandler, Continuation continuation) {
        super(2, continuation);
        this.$phone = phone;
        this.callback = loginResultHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginPhoneSaveLambda loginPhoneSaveLambda = new LoginPhoneSaveLambda(this.$phone, this.callback, continuation);
        loginPhoneSaveLambda.result = obj;
        return loginPhoneSaveLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginPhoneSaveLambda) create((LoginResp) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        LoginResp resp = (LoginResp) this.result;
        // The phone is set before saving so that the stored response carries it; moving this after
        // saveLoginResp would store the response without the phone.
        resp.setPhone(this.$phone);
        ServerConfig.getInstance().saveLoginResp(resp);
        // The callback receives the same object that was just saved, not a copy made here.
        this.callback.onLoginSuccess(resp);
        return Unit.INSTANCE;
    }
}
