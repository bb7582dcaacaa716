/*
 * Tests the delayed loading dialog shown through Logger2. show(manager, params, 300) returns a key
 * and adds a LoadingDialog tagged "LoadingDialog" only once the 300 ms delay has passed. hide(key)
 * removes it and clears Logger2.current. Hiding before the delay has passed must leave no dialog
 * at all, and the looper is advanced by set amounts of time so the delay is checked on both sides.
 */
package com.ai.tutor.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dialogs.Logger2;
import loading.LoadingDialog;
import loading.LoadingDialogParams;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoadingDialogTest {
    @Test
    public void showsAfterTheDelayAndHides() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();

        String key = Logger2.show(manager, new LoadingDialogParams("识别中...", 62), 300);
        // 100 ms into the 300 ms delay, no dialog has been added yet.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(manager.findFragmentByTag("LoadingDialog"));

        // A further 300 ms brings the clock to 400 ms, past the delay, so the dialog is now added
        // and showing.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        LoadingDialog dialog = (LoadingDialog) manager.findFragmentByTag("LoadingDialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // The first LoadingDialogParams string is what the loading_text view displays.
        assertEquals("识别中...", ((TextView) dialog.requireView().findViewById(com.ai.tutor.R.id.loading_text)).getText().toString());

        // hide is given the key that show returned.
        Logger2.hide(key);
        ShadowLooper.idleMainLooper();
        assertNull(manager.findFragmentByTag("LoadingDialog"));
        // After hide, Logger2's static current is back to null.
        assertNull(Logger2.current);
    }

    @Test
    public void hideBeforeTheDelayShowsNothing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();

        String key = Logger2.show(manager, new LoadingDialogParams("加载中", 62), 300);
        // The hide comes straight after show, before any time has passed.
        Logger2.hide(key);
        // 500 ms is past the 300 ms delay, so any show still pending would have run by now.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertNull(manager.findFragmentByTag("LoadingDialog"));
    }
}
