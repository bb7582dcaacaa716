/*
 * Logs in before each test by sending a code to a fresh TutorServer, reading it back, verifying it
 * and saving the LoginResp in ServerConfig, so ModifyAccountInfoActivity runs with a saved
 * session. The test then opens the screen in nickname mode through a ModifyAccountInfoParams
 * extra. It checks the confirm button with blank input, submits a nickname padded with spaces and
 * waits for the screen to close.
 */
package com.ai.tutor.shellfin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ai.tutor.model.ModifyAccountInfoParams;
import com.ai.tutor.model.ModifyAccountInfoType;
import com.ai.tutor.ui.activity.ModifyAccountInfoActivity;
import com.lx.business.model.LoginResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.tutor.request.SubmitRequestKt;
import app.tutor.request.VerifyPhoneCallKt;
import base.BaseApplication;
import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.TutorServer;

/** The modify-nickname screen, logged in against the stand-in server (from the pending AccountScreensTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ModifyNicknameTest {
    private static final String PHONE = "13900139000";

    @Before
    public void logIn() throws Exception {
        TutorServer server = TutorServer.start();
        ServerConfig.getInstance().refresh();
        // The code is read from the server only after submitRequest has completed inside
        // runBlocking.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(PHONE, c));
        String code = server.lastCode(PHONE);
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(PHONE, code, c));
        ServerConfig.getInstance().saveLoginResp(resp);
    }

    @Test
    public void aBlankNicknameCannotBeSentAndANewOneIsSavedAndTheScreenCloses() throws Exception {
        // The params go under the "modify_account_info_params" key with NICKNAME as the type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyAccountInfoActivity.class)
                .putExtra("modify_account_info_params", new ModifyAccountInfoParams(ModifyAccountInfoType.NICKNAME));
        ModifyAccountInfoActivity activity = Robolectric.buildActivity(ModifyAccountInfoActivity.class, intent).setup().get();

        // Spaces alone must keep confirm disabled, so the input is trimmed before the emptiness
        // check.
        activity.mBinding.editText.setText("   ");
        assertFalse(activity.mBinding.confirm.isEnabled());
        // The surrounding spaces have to be stripped, because the saved user name must come back
        // without them.
        activity.mBinding.editText.setText("  小明 ");
        activity.mBinding.confirm.performClick();

        // Polls up to 200 times at 25 ms, about 5 seconds, idling the main looper on each pass so
        // the server's reply can be handled before the screen finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(activity.isFinishing());
        // The new name must reach the loginResp held by ServerConfig, not just the server.
        assertEquals("小明", ServerConfig.getInstance().loginResp.getUserName());
    }
}
