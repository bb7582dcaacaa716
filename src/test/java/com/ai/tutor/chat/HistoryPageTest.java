/*
 * Drives the history request end to end against TutorServer. Each test starts the server and
 * reloads ServerConfig, logs in when the case needs a token, then calls fetchHistory and polls the
 * view model's LiveData. The fetch helper unwraps the posted Result so a test can check either the
 * HistoryResp page or its exception. One test first posts a question to the streaming endpoint so
 * the server holds a history entry. The other clears the login and expects a failure.
 */
package com.ai.tutor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ai.tutor.model.DefaultResp;
import com.ai.tutor.model.HistoryResp;
import com.lx.business.model.LoginResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tutor.request.HistoryRequestKt;
import app.tutor.request.HistoryViewModel;
import app.tutor.request.SubmitRequestKt;
import app.tutor.request.VerifyPhoneCallKt;
import base.BaseApplication;
import config.ServerConfig;
import d4.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.ApiClient;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import standin.TutorServer;

/** The history page: one page of the user's questions from the server, or a failed Result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HistoryPageTest {
    private static final String PHONE = "13900139000";
    private TutorServer server;

    @Before
    public void setUp() throws Exception {
        server = TutorServer.start();
        // refresh runs after the server has started, so the config is reloaded for this test
        // before any request is built.
        ServerConfig.getInstance().refresh();
    }

    /**
     * Logs in the way the app does: request a code for PHONE, read back the code the server
     * issued, verify it, and store the returned LoginResp so later requests carry its token. Both
     * suspend calls go through runBlocking, so login returns only after each one has completed.
     */
    private void login() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(PHONE, c));
        String code = server.lastCode(PHONE);
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(PHONE, code, c));
        ServerConfig.getInstance().saveLoginResp(resp);
    }

    private Object fetch(HistoryViewModel model, int page) throws Exception {
        HistoryRequestKt.fetchHistory(model, page);
        // Polls for up to 10 s, idling the main looper every 20 ms so that a value posted to the
        // main thread reaches liveData; a timeout leaves it null and fails the assertion below.
        long end = System.currentTimeMillis() + 10000;
        while (model.liveData.getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(model.liveData.getValue());
        // The posted value is a Result whose value field holds either the response or a failure,
        // which Result.exceptionOf exposes.
        return ((Result) model.liveData.getValue()).value;
    }

    @Test
    public void anAskedQuestionComesBackOnTheFirstPage() throws Exception {
        login();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("text", "1+1=?").addFormDataPart("mode", "math")
                .addFormDataPart("is_from_img", "0").addFormDataPart("question_uid", "q1").build();
        Request request = new Request.Builder().url("https://api.example/ai_teacher_stream/v1")
                .addHeader("Authorization", ServerConfig.getInstance().getToken()).post(body).build();
        // The body is read to its end so the whole stream is consumed before history is fetched;
        // the text and question_uid q1 are what the first page must show.
        try (Response response = ApiClient.httpClient.getValue().newCall(request).execute()) {
            response.body().string();
        }

        Object value = fetch(new HistoryViewModel(), 1);

        assertNull(Result.exceptionOf(value));
        HistoryResp page = (HistoryResp) value;
        assertEquals(1, page.getCurrentPage());
        assertEquals(1, page.getTotalPages());
        assertEquals("1+1=?", page.getHistory().get(0).getQuestionStem());
        assertEquals("q1", page.getHistory().get(0).getQuestionUid());
    }

    @Test
    public void withoutALoginTheFetchPublishesAFailure() throws Exception {
        // Dropping the stored login leaves no token, so the fetch must publish a failed Result
        // instead of a page.
        ServerConfig.getInstance().loginResp = null;

        Object value = fetch(new HistoryViewModel(), 1);

        assertNotNull(Result.exceptionOf(value));
    }
}
