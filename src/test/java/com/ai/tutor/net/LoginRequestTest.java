/*
 * Calls the Kotlin request functions directly from Java against a TutorServer started for each
 * test. Each call is wrapped in BuildersKt.runBlocking, which passes the coroutine continuation
 * through. The login helper sends a code, reads it back from the server, verifies it and saves the
 * LoginResp in ServerConfig. The later tests build on that saved login: token renewal by
 * RunSequenceTask, the startup check with a refused token, and a nickname update.
 */
package com.ai.tutor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ai.tutor.model.UpdateProfileResp;
import com.lx.business.model.LoginResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import app.tutor.request.RunSequenceTask;
import app.tutor.request.SubmitRequestKt;
import app.tutor.request.UploadTextCallKt;
import app.tutor.request.VerifyPhoneCallKt;
import base.BaseApplication;
import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.TutorServer;

/** Login through the request calls against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginRequestTest {
    private static final String PHONE = "13800138000";
    private TutorServer server;

    @Before
    public void setUp() throws Exception {
        server = TutorServer.start();
        ServerConfig.getInstance().refresh();
    }

    /**
     * The steps must run in order, because the code can only be read from the server after
     * submitRequest returns. runBlocking returns Object to Java, hence the cast to LoginResp.
     */
    private LoginResp login() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(PHONE, c));
        String code = server.lastCode(PHONE);
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(PHONE, code, c));
        ServerConfig.getInstance().saveLoginResp(resp);
        return resp;
    }

    @Test
    public void theSentCodeLogsInAndTheLoginIsKept() throws Exception {
        LoginResp resp = login();

        assertEquals(PHONE, resp.getPhone());
        // Clearing the cached loginResp before refresh() makes the token and user id come back
        // from what saveLoginResp stored, not from the object in memory.
        ServerConfig.getInstance().loginResp = null;
        ServerConfig.getInstance().refresh();
        assertEquals(resp.getToken(), ServerConfig.getInstance().token());
        assertEquals(PHONE, ServerConfig.getInstance().getUserId());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(PHONE, c));
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(PHONE, "000000".equals(server.lastCode(PHONE)) ? "111111" : "000000", c));
            throw new AssertionError("login passed");
        } catch (retrofit2.HttpException e) {
            // The refusal must surface as retrofit2.HttpException with status 400. Reaching the
            // AssertionError above means the call passed.
            assertEquals(400, e.code());
        }
        assertEquals("", ServerConfig.getInstance().token());
    }

    @Test
    public void theStartupCheckRenewsTheTokenThenRunsTheAction() throws Exception {
        String first = login().getToken();
        AtomicBoolean ran = new AtomicBoolean();

        // RunSequenceTask is the coroutine body here, with the action and a null second argument.
        // The action returns Unit because it is a Kotlin function type seen from Java.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RunSequenceTask(() -> {
            ran.set(true);
            return kotlin.Unit.INSTANCE;
        }, null));

        assertTrue(ran.get());
        String renewed = ServerConfig.getInstance().token();
        // The token must have changed, and must survive refresh(), which shows the renewed token
        // was saved and not only held in memory.
        assertNotEquals(first, renewed);
        ServerConfig.getInstance().refresh();
        assertEquals(renewed, ServerConfig.getInstance().token());
    }

    @Test
    public void aRefusedStartupCheckStillRunsTheAction() throws Exception {
        // A saved login with a token the server refuses still has to let the action run.
        LoginResp saved = new LoginResp("", "expired", "", "", PHONE);
        ServerConfig.getInstance().saveLoginResp(saved);
        AtomicBoolean ran = new AtomicBoolean();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RunSequenceTask(() -> {
            ran.set(true);
            return kotlin.Unit.INSTANCE;
        }, null));

        assertTrue(ran.get());
    }

    @Test
    public void aNewNicknameComesBackInTheProfile() throws Exception {
        login();
        // This runs after login(), and the returned profile's user name must echo the new
        // nickname.
        UpdateProfileResp resp = (UpdateProfileResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> UploadTextCallKt.uploadTextCall("小明", c));
        assertEquals("小明", resp.getData().getUserName());
    }
}
