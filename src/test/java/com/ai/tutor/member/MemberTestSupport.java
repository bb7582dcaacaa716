/*
 * Login and polling for the member tests: login runs the same code request, code lookup and verify
 * steps as the main-page login, against a server the caller has already started, and saves the
 * LoginResp in ServerConfig; waitFor idles the main looper until a condition holds or 10 s pass.
 */
package com.ai.tutor.member;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.tutor.request.SubmitRequestKt;
import app.tutor.request.VerifyPhoneCallKt;
import com.lx.business.model.LoginResp;

import java.util.function.BooleanSupplier;

import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.TutorServer;

/** Logging in against the stand-in server and waiting for the main looper. */
final class MemberTestSupport {
    private MemberTestSupport() {
    }

    static void login(TutorServer server, String phone) throws Exception {
        ServerConfig.getInstance().refresh();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(phone, c));
        // The server records the code it issued for each phone; it is read back here instead of
        // from a text message.
        String code = server.lastCode(phone);
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(phone, code, c));
        ServerConfig.getInstance().saveLoginResp(resp);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10,000 ms; each round sleeps 20 ms and then idles the looper, and the
        // final assert reports a timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
