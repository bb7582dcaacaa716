/*
 * Drives PersonalCenterActivity from the login saved in ServerConfig. The header text is checked
 * before and after the saved login changes, and a tap on the header must start
 * AccountInfoActivity. The same controller is paused and resumed, so the header has to update on
 * the existing activity instead of a rebuilt one.
 */
package com.ai.tutor.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ai.tutor.R;
import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.ai.tutor.ui.activity.PersonalCenterActivity;
import com.lx.business.model.LoginResp;

import config.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The personal center: the signed-in user's header (phone when there is no name) and its rows. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {
    @Test
    public void headerShowsThePhoneWithoutANameAndTheNameOnceSaved() {
        // The fourth LoginResp argument is empty and the fifth holds the phone, so the header has
        // to fall back to the phone.
        ServerConfig.getInstance().saveLoginResp(new LoginResp("", "t", "", "", "13800000000"));
        ActivityController<PersonalCenterActivity> controller = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        PersonalCenterActivity center = controller.get();
        TextView username = center.findViewById(R.id.username);
        assertEquals("13800000000", username.getText().toString());
        ServerConfig.getInstance().saveLoginResp(new LoginResp("", "t", "", "小明", "13800000000"));
        // Pausing, resuming and idling the main looper are what let the TextView found earlier
        // show the name. The old reference is reused, so that same view must be updated in place.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("小明", username.getText().toString());
        username.performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(AccountInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
