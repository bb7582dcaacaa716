/*
 * Robolectric test that starts the privacy screen under BaseApplication and checks the agree
 * button's label. It clicks the button, then expects the consent flag saved in the app's shared
 * preferences and the screen finishing.
 */
package com.ai.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ai.tutor.ui.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrivacyActivityTest {
    @Test
    public void agreeStoresTheFlagAndCloses() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        TextView agree = activity.findViewById(2131231121);
        assertEquals("同意", agree.getText().toString());

        agree.performClick();

        // The default of false means this passes only if the click really wrote true under that
        // key.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("ai_tutor", Context.MODE_PRIVATE).getBoolean("is_agree_privacy", false));
        assertTrue(activity.isFinishing());
    }
}
