package startup;

import android.app.Application;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import config.ServerConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Start-up work that App runs in the background: reads the saved login, and when a token was saved
 * by an earlier login, asks MainActivity to check it with the server (ServerConfig.pendingSync).
 */
public final class LaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;

    public LaunchTask(Application application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchTask(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p3_2.u0(obj);
        ServerConfig serverConfig = ServerConfig.getInstance();
        if (serverConfig.token().length() > 0) {
            serverConfig.pendingSync = true;
        }
        return Unit.INSTANCE;
    }
}
