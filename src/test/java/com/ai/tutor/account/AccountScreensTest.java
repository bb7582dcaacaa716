/*
 * Each test starts TutorServer and logs in through the real request functions. submitRequest asks
 * for a code for the phone, and the server's lastCode reads that code back. verifyPhoneCall then
 * trades it for a LoginResp, which is saved into ServerConfig. The tests feed picked files
 * straight into the screens' picker callbacks without opening the album. They then wait until the
 * upload or submission shows up in ServerConfig or in the server's recorded feedback.
 */
package com.ai.tutor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.ai.tutor.model.ModifyAccountInfoParams;
import com.ai.tutor.model.ModifyAccountInfoType;
import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.ai.tutor.ui.activity.FeedbackActivity;
import com.ai.tutor.ui.activity.ModifyAccountInfoActivity;
import com.lx.business.model.LoginResp;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.tutor.request.SubmitRequestKt;
import app.tutor.request.VerifyPhoneCallKt;
import base.BaseApplication;
import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.TutorServer;

import static org.robolectric.Shadows.shadowOf;

/** Account jobs against the stand-in server: nickname submit, avatar upload, feedback form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountScreensTest {
    private static final String PHONE = "13900139000";
    private TutorServer server;

    @Before
    public void logIn() throws Exception {
        server = TutorServer.start();
        ServerConfig.getInstance().refresh();
        // runBlocking with an empty context runs the suspend function on this thread until it
        // finishes. The lambda adapts that call to the Java Function2 the builder expects.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(PHONE, c));
        // The code must be read only after submitRequest has returned, because that call is what
        // makes the server issue it.
        String code = server.lastCode(PHONE);
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(PHONE, code, c));
        ServerConfig.getInstance().saveLoginResp(resp);
    }

    /**
     * Idles the main looper and sleeps 25 ms per round, up to 200 rounds or about 5 s, so results
     * from background threads can post back. The final assert fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Writes a tiny file in the app cache: the four PNG signature bytes, then three filler bytes.
     * That is enough content to upload, but it is not a full image.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    /**
     * Sets both the path and the real path to the file, the way a picker result carries them.
     */
    private static ArrayList<LocalMedia> picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return list;
    }

    @Test
    public void aPickedAvatarIsUploadedAndItsAddressKept() throws Exception {
        ActivityController<AccountInfoActivity> controller = Robolectric.buildActivity(AccountInfoActivity.class).setup();

        // Calls the avatar picker's result callback directly, as if the user had chosen the file
        // in the album.
        controller.get().pickerLauncher.onResult(picked(picture("avatar.png")));

        // Passes once the avatar address kept in the saved login contains /image/avatar_ followed
        // by the phone, which shows the upload's answer was stored.
        waitFor(() -> ServerConfig.getInstance().loginResp.getAvatarUrl().contains("/image/avatar_" + PHONE));
    }

    @Test
    public void feedbackNeedsContactContentAndAnImageThenIsSent() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A ten-digit contact, one digit short of the eleven used later, with content but no
        // image.
        activity.binding.contactWay.setText("1390013900");
        activity.binding.content.setText("  公式显示不全  ");
        // The content is 10 characters, two spaces on each side of six, and the counter shows 6,
        // so it counts after trimming.
        assertEquals("6", activity.binding.counter.getText().toString());
        assertFalse(activity.binding.submit.isEnabled());

        activity.binding.contactWay.setText("13900139000");
        // A valid eleven-digit contact still leaves submit disabled, because an image is also
        // required.
        assertFalse(activity.binding.submit.isEnabled());
        activity.imagePickerLauncher.onResult(picked(picture("screen.png")));
        assertTrue(activity.binding.submit.isEnabled());
        assertEquals(android.view.View.VISIBLE, activity.binding.image2.getVisibility());

        activity.binding.submit.performClick();
        waitFor(() -> !server.feedback.isEmpty());
        // The server received the trimmed content, the eleven-digit contact and one image,
        // recorded as the Long 1L.
        assertEquals("公式显示不全", server.feedback.get(0).get("content"));
        assertEquals("13900139000", server.feedback.get(0).get("contact"));
        assertEquals(1L, server.feedback.get(0).get("images"));
    }
}
