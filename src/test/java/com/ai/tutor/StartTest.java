/*
 * Drives the real start sequence from the manifest's launcher. LoginActivity forwards to
 * PrivacyActivity until consent is stored, and to MainActivity once a login is saved. Each test
 * builds the activities by hand from the intents the previous one recorded. State is kept in the
 * ai_tutor preferences file and in the ServerConfig singleton, which freshProcess reloads before
 * each test. One test runs the startup task against TutorServer with an unknown token, and another
 * traps System.exit to see disagreeing leave the app.
 */
package com.ai.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ai.tutor.ui.activity.LoginActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.lx.business.model.LoginResp;
import com.ai.tutor.ui.activity.PrivacyActivity;

import config.ServerConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as the host runs it: the manifest's Application and launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The generated resource ids are written as literals. They must match the app's compiled
     * resources, or findViewById returns null and the click fails.
     */
    private static final int AGREE = 2131231121;
    private static final int DISAGREE = 2131230952;
    private static final int PAGER = 2131231507;

    @Before
    public void freshProcess() {
        // The singleton outlives a test in the sandbox: it reads this test's (empty) preferences again.
        ServerConfig.getInstance().refresh();
    }

    /**
     * Asserts that the manifest launcher is LoginActivity and that, with no consent stored, it
     * starts PrivacyActivity. It then builds that screen from the recorded intent itself.
     */
    private static PrivacyActivity launchToPrivacy() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("a fresh install shows the privacy screen", next);
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyActivity.class, next).setup().get();
    }

    @Test
    public void freshInstallShowsPrivacyAboveLoginAndAgreeStoresTheFlag() {
        // Confirms that Robolectric created the manifest's App class and not a plain Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        PrivacyActivity privacy = launchToPrivacy();
        privacy.findViewById(AGREE).performClick();
        assertTrue(privacy.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE)
                .getBoolean("is_agree_privacy", false));
        // Next launch: the login screen stays on top.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null next intent shows the login screen no longer forwards once the flag is true.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.getWindow().getDecorView().isShown());
    }

    @Test
    public void aSavedLoginOpensTheMainScreenWithItsFourPages() {
        // commit writes synchronously, so the flag is stored before LoginActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE).edit()
                .putBoolean("is_agree_privacy", true).commit();
        // With consent given and a login saved, LoginActivity is expected to start MainActivity
        // and finish itself.
        ServerConfig.getInstance().saveLoginResp(new LoginResp("", "saved-token", "", "", "13800000000"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager2 pager = main.findViewById(PAGER);
        assertEquals(4, pager.getAdapter().getItemCount());
    }

    @Test
    public void aLoginTheServerRefusesAtTheStartupCheckOpensTheLoginScreen() throws Exception {
        standin.TutorServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE).edit()
                .putBoolean("is_agree_privacy", true).commit();
        ServerConfig.getInstance().saveLoginResp(new LoginResp("", "token-the-server-does-not-know", "", "", "13800000000"));
        // Runs the startup task's body directly on the test thread with a null continuation
        // instead of launching it. TutorServer does not know the saved token.
        new startup.LaunchTask(RuntimeEnvironment.getApplication(), null).invokeSuspend(kotlin.Unit.INSTANCE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // MainActivity is built from the intent the saved login produced, so the reaction to the
        // refused login is seen with the main screen up.
        Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Polls up to 400 rounds 25 ms apart, about 10 s, idling the main looper each round until
        // any activity start is recorded. peek leaves the intent in place for the get below.
        for (int i = 0; i < 400 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK shows that the login screen replaces the whole task instead of stacking on
        // the main screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // refresh rereads the preferences, so an empty token here proves the cleared login was
        // stored and not only held in memory.
        ServerConfig.getInstance().refresh();
        assertEquals("", ServerConfig.getInstance().token());
        // The login screen stays: no saved login sends it on to the main screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // A fresh login screen built from that intent no longer forwards, because the login is
        // gone.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void disagreeLeavesTheApp() {
        PrivacyActivity privacy = launchToPrivacy();
        // The previous manager is put back in finally, so later tests run with normal exit rules
        // even if the click throws something else.
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        // checkExit records the status and throws, so System.exit hands control back instead of
        // ending the JVM. The empty checkPermission keeps every other action the runner takes
        // allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            privacy.findViewById(DISAGREE).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        // status starts at -1, so 0 proves that exit was requested with status 0.
        assertEquals(0, status[0]);
        assertTrue(privacy.isFinishing());
    }
}
