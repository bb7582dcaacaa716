/*
 * Builds WebViewActivity from an intent with a "url" extra and fires its WebViewClient and
 * WebChromeClient callbacks by hand through Robolectric shadows, since no page really loads. The
 * tests cover an empty url, the loaded address with JavaScript enabled, which titles reach the
 * title bar, and when the progress bar is visible.
 */
package com.ai.tutor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ai.tutor.R;
import com.ai.tutor.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WebViewActivityTest {
    /**
     * Every test builds its intent here, so the "url" extra key is spelled only once.
     */
    private static Intent page(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
    }

    @Test
    public void withoutAUrlTheScreenCloses() {
        // An empty string counts as no url, so setup() alone must leave the screen finishing.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page("")).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsThePageAndShowsItsTitleButNotAUrl() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page("http://127.0.0.1/help.html")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/help.html", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        Shadows.shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "帮助");
        // A title equal to the page address must be ignored so the earlier title stays. Sending
        // the real title first is what lets this order prove it.
        Shadows.shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "http://127.0.0.1/help.html");
        assertEquals("帮助", activity.mBinding.titleBar.getTitle().toString());
    }

    @Test
    public void theProgressBarShowsOnlyForASlowPage() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page("http://127.0.0.1/a.html")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        View bar = activity.findViewById(R.id.webviewProgressBar);
        // After the page starts and progress reaches 40, the looper is advanced by 1000 ms of
        // virtual time. A page still loading at that point must show the bar.
        Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1/a.html", null);
        Shadows.shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Reaching 100 must hide the bar at once, without idling the looper, and leave pendingExit
        // false.
        Shadows.shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(activity.pendingExit);
    }
}
