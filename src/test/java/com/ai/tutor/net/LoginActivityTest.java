/*
 * Drives LoginActivity through its binding against a TutorServer started for each test. The phone
 * is typed, a code is requested, the code the server recorded is typed back, and the result is
 * read from ServerConfig and from the next started activity. Server replies are not handled within
 * the click, so every step that waits on the server goes through await. The second test types a
 * code chosen to differ from the real one, so the server refuses the login.
 */
package com.ai.tutor.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ai.tutor.ui.activity.LoginActivity;
import com.ai.tutor.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import base.BaseApplication;
import config.ServerConfig;
import databinding.ActivityLoginBinding;
import standin.TutorServer;

/** The login screen against the stand-in server: code sent, login saved, main screen opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginActivityTest {
    private static final String PHONE = "13900139000";
    private TutorServer server;

    @Before
    public void setUp() throws Exception {
        server = TutorServer.start();
        // The "is_agree_privacy" flag in the "ai_tutor" preferences is written with commit(), so
        // it is stored before any activity is built. ServerConfig is refreshed after the server
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE)
                .edit().putBoolean("is_agree_privacy", true).commit();
        ServerConfig.getInstance().refresh();
    }

    /**
     * Polls done up to 100 times with 50 ms sleeps, about 5 seconds, idling the main looper on
     * each pass so posted callbacks can run. The final assert fails the test if done never became
     * true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aCodeFromTheServerLogsInAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = activity.binding;
        b.phone.setText(PHONE);
        assertTrue(b.getCode.isEnabled());

        // The agreement is not yet accepted, so the first tap only reveals the hint. Tapping the
        // agreement text hides the hint, and the second tap is the one that makes the server issue
        // a code.
        b.getCode.performClick();
        assertEquals(View.VISIBLE, b.agreementHint.getVisibility());
        b.agreementText.performClick();
        assertEquals(View.GONE, b.agreementHint.getVisibility());
        b.getCode.performClick();
        await(() -> server.lastCode(PHONE) != null);
        // One more idle lets the countdown start after the reply, so the button still reads the
        // full 60 seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", b.getCode.getText().toString());

        // The code comes from the server's record for this phone, and login must be enabled once
        // both fields are filled.
        b.code.setText(server.lastCode(PHONE));
        assertTrue(b.login.isEnabled());
        b.login.performClick();
        // Finishing is the last visible effect of the login, so the ServerConfig and intent checks
        // run only after it.
        await(() -> activity.isFinishing());

        assertEquals(PHONE, ServerConfig.getInstance().getUserId());
        assertTrue(ServerConfig.getInstance().token().length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = activity.binding;
        b.phone.setText(PHONE);
        b.agreementCheck.setChecked(true);
        b.getCode.performClick();
        await(() -> server.lastCode(PHONE) != null);
        // Picks a six-digit code whose first digit differs from the real one, so it is wrong
        // whatever was sent. If the real code starts with 1, 222222 is used; otherwise 111111 is
        // used.
        b.code.setText("1".equals(server.lastCode(PHONE).substring(0, 1)) ? "222222" : "111111");
        b.login.performClick();
        await(() -> b.loginErrorMsg.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", b.loginErrorMsg.getText().toString());
        // A refused login must leave the token empty.
        assertEquals("", ServerConfig.getInstance().token());
    }
}
