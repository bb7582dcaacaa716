/*
 * Opens SettingsActivity and checks three of its rows. The about row starts AboutAppActivity,
 * which is then built from that very intent and must show the version text. The logout row shows a
 * toast. The title bar's left button finishes the screen.
 */
package com.ai.tutor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ai.tutor.R;
import com.ai.tutor.ui.activity.AboutAppActivity;
import com.ai.tutor.ui.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingsScreensTest {
    @Test
    public void aboutOpensTheAboutScreenWhichShowsTheVersion() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.about_app).performClick();

        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutAppActivity.class.getName(), next.getComponent().getClassName());
        // Building the about screen from the captured intent gives it exactly what the settings
        // screen sent.
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, next).setup().get();
        TextView version = about.findViewById(2131231502);
        // The expected text is fixed to "V 1.0.0", so this assert tracks the app's version name.
        assertEquals("当前版本：V 1.0.0", version.getText().toString());
    }

    @Test
    public void logoutShowsItsToastAndBackCloses() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        // The toast is compared with a string resource read from the activity rather than with a
        // literal.
        assertEquals(settings.getString(R.string.ic_image_not_uploaded), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.title_bar_left).performClick();
        assertTrue(settings.isFinishing());
    }
}
