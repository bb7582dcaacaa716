/*
 * Drives PhotoSearchActivity against a TutorServer started before each test. The open() helper
 * writes a JPEG tagged as turned, starts the screen with its parameters, waits for the detected
 * text frame and draws the crop view once. Tests then press fourthView, which turns the photo, and
 * fifthView, which submits. With a valid saved login, submitting closes the screen and
 * MainActivity switches its pager. A refused login opens the login and guide screens, and an
 * unreachable server leaves the screen open with a toast.
 */
package com.ai.tutor.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.CameraGuideActivity;
import com.ai.tutor.ui.activity.LoginActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.ai.tutor.ui.widget.crop.CropImageView;
import com.lx.business.model.LoginResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.tutor.request.SubmitRequestKt;
import app.tutor.request.VerifyPhoneCallKt;
import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.ApiClient;
import standin.TutorServer;

/** The photo search screen: EXIF turn, text crop, rotate, then crop, compress, upload and the question to chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSearchActivityTest {
    private static final String PHONE = "13700137000";
    private Application app;
    private TutorServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TutorServer.start();
        // commit() writes the privacy flag synchronously, so it is in place before
        // ServerConfig.refresh() runs.
        app.getSharedPreferences("ai_tutor", Context.MODE_PRIVATE).edit().putBoolean("is_agree_privacy", true).commit();
        ServerConfig.getInstance().refresh();
    }

    /**
     * Polls up to 300 times, sleeping 20 ms and then running whatever is queued on the main
     * looper, about 6 s in all. The final assertTrue turns a timeout into a failure instead of a
     * silent pass.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A 400x300 photo with one bar of dark "text" at rows 100-140, taken with the phone turned (EXIF 90°). */
    private PhotoSearchActivity open() throws Exception {
        // The page's pixels stay 400x300. Only the EXIF tag written below says it is turned, so a
        // 300x400 bitmap on screen shows that the screen applied the turn.
        Bitmap page = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        canvas.drawRect(50, 100, 350, 140, ink);
        File photo = new File(app.getExternalCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Intent intent = new Intent(app, PhotoSearchActivity.class)
                .putExtra("photo_search_params", new PhotoSearchParams(photo.getAbsolutePath(), QuestionMode.MATH, null));
        PhotoSearchActivity activity = Robolectric.buildActivity(PhotoSearchActivity.class, intent).setup().get();
        // The text frame arrives some time after setup returns, so the test polls for mCropRect
        // instead of reading it at once.
        waitFor(() -> activity.mCropRect != null);
        // A frame is drawn before the user can press submit; the fit of the photo happens there.
        CropImageView cropView = (CropImageView) activity.mBinding.thirdView;
        cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));
        return activity;
    }

    @Test
    public void photoIsTurnedCroppedToTheTextAndSubmittedAsAQuestionToTheChatPage() throws Exception {
        // Requesting a code first lets server.lastCode return the code the verify call must send.
        // runBlocking runs each suspend call to completion on this thread.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(PHONE, c));
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(PHONE, server.lastCode(PHONE), c));
        ServerConfig.getInstance().saveLoginResp(resp);
        // MainActivity is started before the search screen so it is there when the submitted
        // question comes back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            PhotoSearchActivity activity = open();
            CropImageView cropView = (CropImageView) activity.mBinding.thirdView;
            Bitmap shown = ((BitmapDrawable) cropView.drawable).getBitmap();
            assertEquals(300, shown.getWidth());
            assertEquals(400, shown.getHeight());
            // The text bar (rows 100-140) stands upright after the 90° turn: columns 160-200.
            assertTrue(activity.mCropRect.toString(), Math.abs(activity.mCropRect.left - 160) <= 4 && Math.abs(activity.mCropRect.right - 200) <= 4);
            assertTrue(cropView.showOverlay);

            // One press turns the shown photo a further 90°, back to 400 wide, and sets mRotation
            // to 90.
            activity.mBinding.fourthView.performClick();
            assertEquals(90, activity.mRotation);
            assertEquals(400, ((BitmapDrawable) cropView.drawable).getBitmap().getWidth());
            // The frame turns with the photo: the bar lies across again, rows 160-200 of the 400x300 view.
            Rect frame = cropView.cropRect;
            assertTrue(frame.toString(), Math.abs(frame.left - 50) <= 4 && Math.abs(frame.right - 350) <= 4 && Math.abs(frame.top - 160) <= 4);
            // Drawing again fits the turned photo before submit is pressed.
            cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));

            // After submit the test waits for the screen to close, then checks that the crop was
            // written to the external cache.
            activity.mBinding.fifthView.performClick();
            waitFor(activity::isFinishing);
            assertTrue(new File(app.getExternalCacheDir(), "crop_image.png").exists());
            // The server's text extraction went to MainActivity, which shows the chat page.
            waitFor(() -> ((ViewPager2) main.get().binding.pager).getCurrentItem() == 1);
        } finally {
            // Destroying MainActivity in finally keeps it from outliving a failed assertion into
            // the next test.
            main.destroy();
        }
    }

    @Test
    public void aPhotoWithoutAQuestionModeClosesTheScreen() {
        // The photo path does not exist here, and the screen is expected to be finishing as soon
        // as setup returns.
        Intent intent = new Intent(app, PhotoSearchActivity.class)
                .putExtra("photo_search_params", new PhotoSearchParams("/sdcard/q.jpg", QuestionMode.NONE, null));
        assertTrue(Robolectric.buildActivity(PhotoSearchActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreenAndTheGuideAndANetworkFailureShowsAToast() throws Exception {
        // This login carries a token the server rejects. Submitting should open LoginActivity and
        // CameraGuideActivity while this screen stays open.
        LoginResp expired = new LoginResp("", "expired-token", "", "", "13800000000");
        ServerConfig.getInstance().saveLoginResp(expired);
        PhotoSearchActivity activity = open();
        activity.mBinding.fifthView.performClick();
        java.util.Set<String> opened = new java.util.HashSet<>();
        // Each poll takes one started activity off the queue and records its class, so the two
        // starts match in either order.
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                opened.add(next.getComponent().getClassName());
            }
            return opened.size() == 2;
        });
        assertEquals(java.util.Set.of(LoginActivity.class.getName(), CameraGuideActivity.class.getName()), opened);
        assertTrue(!activity.isFinishing());

        // The refused login was cleared; the network failure is tried with one saved again.
        ServerConfig.getInstance().saveLoginResp(expired);
        // Nothing listens on port 1 of the loopback address, so the upload fails to connect and
        // the screen should show the network-error toast.
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:1/");
        try {
            activity.mBinding.fifthView.performClick();
            waitFor(() -> "网路错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // TutorServer.start() runs in finally, so it is called again even when the toast never
            // appears.
            TutorServer.start();
        }
        assertTrue(!activity.isFinishing());
    }
}
