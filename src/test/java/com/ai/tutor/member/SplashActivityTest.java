/*
 * Checks both routes out of SplashActivity. With no stored consent, it shows a privacy text with
 * two clickable links and an agree button that stores the flag in MMKV and moves on to
 * LoginActivity. With consent stored and a saved login, it goes straight to MainActivity. Each
 * test first resets process-wide state so that consent or a session from one test cannot leak into
 * the next.
 */
package com.ai.tutor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ai.tutor.R;
import com.ai.tutor.ui.activity.LoginActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.ai.tutor.ui.activity.SplashActivity;
import com.lx.business.model.LoginResp;
import com.tencent.mmkv.MMKV;

import config.ServerConfig;
import session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash: the consent prompt on a fresh install, then the route to login or main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * MMKV must be initialized before defaultMMKV() is used. Clearing the static
     * SessionManager.instance and refreshing ServerConfig drop objects that an earlier test left
     * in the process.
     */
    @Before
    public void freshProcess() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SessionManager.instance = null;
        ServerConfig.getInstance().refresh();
    }

    @Test
    public void freshInstallShowsConsentAndAgreeStoresItThenOpensLogin() {
        // The manifest's startup provider (created as the host does) runs RouterInitializer, which starts the router.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.ai.tutor.androidx-startup");
        assertNotNull(W4.d_2.application);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView privacy = splash.findViewById(R.id.privacy);
        Spanned text = (Spanned) privacy.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two link spans are expected, and the first span returned must cover the
        // bracketed agreement title.
        assertEquals(2, links.length);
        assertEquals("《用户注册协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        splash.findViewById(R.id.agree).performClick();
        // The "agree_privacy" key in the default MMKV store holds the consent. The default here is
        // false, so the assert fails if agree wrote nothing.
        assertTrue(MMKV.defaultMMKV().getBoolean("agree_privacy", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself once it has routed onward.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreedWithSavedLoginGoesStraightToMain() {
        // Both the consent key and a LoginResp with a non-empty token are written before the
        // activity is built. That way setup() alone, with no click, must route to MainActivity.
        MMKV.defaultMMKV().encode("agree_privacy", true);
        ServerConfig.getInstance().saveLoginResp(new LoginResp("", "saved-token", "", "", "13800000000"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
