/*
 * Follows a VIEW intent for the detail link. SchemeDispatchActivity resolves it, keeps the decoded
 * imgPath in a static field and finishes. It then starts LoginActivity when nobody is logged in,
 * or MainActivity, which goes on to ExplainActivity. When MainActivity is already open, the
 * dispatcher starts ExplainActivity itself. Because imgPath and the ActivityStack are static, they
 * are reset around each test. Two tests render real bitmaps to check the live answer and the
 * picture a page shows.
 */
package com.ai.tutor.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import com.ai.tutor.model.PreviewParams;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.camera.scan.AiTutorChatFragment;
import app.stack.ActivityStack;
import app.tutor.explain.ExplainPlayer;
import app.tutor.explain.PlaybackState;
import config.ServerConfig;

/** A link https://deeplink.example/detail?imgPath=... opens the explanation, through login when needed. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * The imgPath value is percent-encoded; open() expects the decoded "/sdcard/q.png".
     */
    private static final Uri LINK = Uri.parse("https://deeplink.example/detail?imgPath=%2Fsdcard%2Fq.png");

    @Before
    public void freshProcess() {
        // Static state outlives activities, so a path or stack entry from an earlier test would
        // change which screen opens.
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
        // Asserts that the manifest routes this link to SchemeDispatchActivity.
        assertEquals(SchemeDispatchActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        SchemeDispatchActivity dispatch = Robolectric.buildActivity(SchemeDispatchActivity.class, view).setup().get();
        // The dispatcher finishes right after handing the link on.
        assertTrue(dispatch.isFinishing());
        assertEquals("/sdcard/q.png", SchemeDispatchActivity.imgPath);
        return dispatch;
    }

    @Test
    public void withoutALoginTheLinkOpensTheLoginScreen() {
        Intent next = shadowOf(open()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TOP, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void loggedInTheMainScreenOpensAndShowsTheExplanation() throws Exception {
        Session.logIn();
        // Logged in, the dispatcher starts MainActivity, and MainActivity then starts the
        // explanation.
        MainActivity main = Session.next(open(), MainActivity.class);
        assertEquals(ExplainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheMainScreenOpenTheExplanationOpensOverIt() throws Exception {
        Session.logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears what the main screen started, so the next started activity seen comes from the
        // dispatcher.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent next = shadowOf(open()).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), next.getComponent().getClassName());

        // A second link while that explanation is open closes it and opens a new one a second later.
        ExplainActivity shown = Robolectric.buildActivity(ExplainActivity.class, next).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SchemeDispatchActivity dispatch = open();
        // The second link finishes the shown explanation, but the dispatcher starts nothing yet.
        assertTrue(shown.isFinishing());
        assertNull(shadowOf(dispatch).getNextStartedActivity());
        // One second of looper time later, the new explanation is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ExplainActivity.class.getName(), shadowOf(dispatch).getNextStartedActivity().getComponent().getClassName());
    }

    /** A photo of a question: a dark block of w x h on white. */
    private static String photo(String name, int w, int h) throws Exception {
        // The canvas is 100 x 100, so w and h up to 90 keep the block inside it.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // The default Paint fills black. For 60 x 30 the block spans (10,10) to (70,40).
        new Canvas(bitmap).drawRect(10, 10, 10 + w, 10 + h, new Paint());
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the block's edges stay sharp in the saved file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Grants image-read permission, so a permission check on reading the file passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        return file.getAbsolutePath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLinksLiveAnswerFillsThePageStartedForIt() throws Exception {
        Session.logIn();
        // Uri.encode percent-encodes the absolute path, the same way LINK encodes its path.
        Uri link = Uri.parse("https://deeplink.example/detail?imgPath=" + Uri.encode(photo("link.png", 60, 30)));
        SchemeDispatchActivity dispatch = Robolectric.buildActivity(SchemeDispatchActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        MainActivity main = Session.next(dispatch, MainActivity.class);
        // The pending page crops and uploads the photo; the chat sends it and starts a live page.
        Session.next(main, ExplainActivity.class);
        // Polls until the main screen has started the live page.
        Session.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent live = shadowOf(main).getNextStartedActivity();
        // The lecture begins while the link's own page is still on top.
        AiTutorChatFragment chat = (AiTutorChatFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // The player is looked up in PlaybackState.registry under the uuid of the chat's last
        // message.
        ExplainPlayer player = (ExplainPlayer) PlaybackState.registry.get(chat.messages.get(chat.messages.size() - 1).getUuid());
        // The page is only built once the player is scanning, so the lecture has already begun.
        Session.waitFor(player::isScanning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ExplainActivity page = Robolectric.buildActivity(ExplainActivity.class, live).setup().get();
        // Up to 400 rounds of 50 ms looper time plus 50 ms real sleep. Background work can
        // progress for about 20 s before the assert below decides.
        for (int i = 0; i < 400 && !page.binding.answerText.getText().toString().endsWith("答案就出来了。"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(page.binding.answerText.getText().toString().endsWith("答案就出来了。"));
        // The finished answer must leave exactly two child views in the content container.
        assertEquals(2, page.binding.contentContainer.getChildCount());
    }

    /** The picture a link's page shows: its preview opens the file the header shows. */
    private static String shownPicture(String photo) {
        // The page is started without an intent, so it takes the path from the static field.
        SchemeDispatchActivity.imgPath = photo;
        ExplainActivity page = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        page.binding.questionImg.performClick();
        // The preview's extra carries the local path of the file that is opened.
        return ((PreviewParams) shadowOf(page).getNextStartedActivity().getParcelableExtra("preview_params")).getImgLocalPath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondLinkShowsItsOwnPicture() throws Exception {
        Session.logIn();
        String first = shownPicture(photo("first.png", 60, 30));
        String second = shownPicture(photo("second.png", 30, 60));
        assertNotEquals(first, second);
        // Widths of 60 and 30 rather than 100 show that each page's file is cropped to its own
        // photo's block, so the second link does not reuse the first picture.
        assertEquals(60, BitmapFactory.decodeFile(first).getWidth());
        assertEquals(30, BitmapFactory.decodeFile(second).getWidth());
    }
}
