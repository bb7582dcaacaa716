package com.ai.tutor.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ai.tutor.ui.activity.ExplainActivity;
import com.ai.tutor.ui.activity.LoginActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.ai.tutor.ui.activity.SchemeDispatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.stack.ActivityStack;
import config.ServerConfig;

/** A link https://deeplink.example/detail?imgPath=... opens the explanation, through login when needed. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private static final Uri LINK = Uri.parse("https://deeplink.example/detail?imgPath=%2Fsdcard%2Fq.png");

    @Before
    public void freshProcess() {
        SchemeDispatchActivity.imgPath = null;
        ActivityStack.getInstance().activities.clear();
        ServerConfig.getInstance().refresh();
    }

    @After
    public void noLinkLeft() {
        SchemeDispatchActivity.imgPath = null;
    }

    private static SchemeDispatchActivity open() {
        Intent view = new Intent(Intent.ACTION_VIEW, LINK);
        assertEquals(SchemeDispatchActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        SchemeDispatchActivity dispatch = Robolectric.buildActivity(SchemeDispatchActivity.class, view).setup().get();
        assertTrue(dispatch.isFinishing());
        assertEquals("/sdcard/q.png", SchemeDispatchActivity.imgPath);
        return dispatch;
    }

    @Test
    public void withoutALoginTheLinkOpensTheLoginScreen() {
        Intent next = shadowOf(open()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void loggedInTheMainScreenOpensAndShowsTheExplanation() throws Exception {
        Session.logIn();
        MainActivity main = Session.next(open(), MainActivity.class);
        assertEquals(ExplainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheMainScreenOpenTheExplanationOpensOverIt() throws Exception {
        Session.logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent next = shadowOf(open()).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), next.getComponent().getClassName());

        // A second link while that explanation is open closes it and opens a new one a second later.
        ExplainActivity shown = Robolectric.buildActivity(ExplainActivity.class, next).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SchemeDispatchActivity dispatch = open();
        assertTrue(shown.isFinishing());
        assertNull(shadowOf(dispatch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ExplainActivity.class.getName(), shadowOf(dispatch).getNextStartedActivity().getComponent().getClassName());
    }
}
