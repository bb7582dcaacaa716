/*
 * Opens ZhouBaoResultActivity with a JSON string in the "result" extra. It checks that the WebView
 * loads an HTML file from the app's assets and that a JavaScript interface named "report" hands
 * back that same string. A second activity built with no extra is expected to finish as soon as it
 * is created.
 */
package com.ai.tutor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ai.tutor.R;
import com.ai.tutor.ui.activity.ZhouBaoResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weekly report page: a result opens the bundled report, none closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class ZhouBaoResultActivityTest {
    @Test
    public void aResultLoadsTheBundledReportAndNoneCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhouBaoResultActivity.class).putExtra("result", "{\"week\":51}");
        ZhouBaoResultActivity page = Robolectric.buildActivity(ZhouBaoResultActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/report/report.html", shadowOf(web).getLastLoadedUrl());
        // The asset must also exist and be non-empty, because the shadow WebView only records the
        // URL and does not read the file.
        assertTrue(RuntimeEnvironment.getApplication().getAssets().open("report/report.html").available() > 0);
        // The page reads the result that the screen was opened with.
        Object report = shadowOf(web).getJavascriptInterface("report");
        // The interface object's type is not known here, so getResult is found and called through
        // reflection. setAccessible lets the call go through even if that type is not public.
        java.lang.reflect.Method getResult = report.getClass().getMethod("getResult");
        getResult.setAccessible(true);
        assertEquals("{\"week\":51}", getResult.invoke(report));
        // Running only create(), without the extra, is enough for the screen to finish.
        assertTrue(Robolectric.buildActivity(ZhouBaoResultActivity.class).create().get().isFinishing());
    }
}
