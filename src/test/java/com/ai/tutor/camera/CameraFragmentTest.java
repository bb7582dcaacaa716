/*
 * Hosts CameraFragment in one of two ways: as MainActivity's first pager page, found under the tag
 * f0 that ViewPager2's FragmentStateAdapter gives item 0, or alone in a plain FragmentActivity.
 * Before each test, consent and a saved login are stored so MainActivity opens its pages. Tests
 * grant or withhold the camera permission through the application shadow and click the fragment's
 * buttons. They then read the started intents, the PhotoSearchParams extra and the JPEG left in
 * the external cache to check capture, mode, rotation, album and navigation.
 */
package com.ai.tutor.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.CameraGuideActivity;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.lx.business.model.LoginResp;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.camera.scan.CameraFragment;
import config.ServerConfig;

/** The camera page as MainActivity's first page: preview, shutter, torch, album, guide, permission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFragmentTest {
    private Application app;

    @Before
    public void savedLogin() {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so consent is stored before any activity is built.
        app.getSharedPreferences("ai_tutor", Context.MODE_PRIVATE).edit().putBoolean("is_agree_privacy", true).commit();
        // refresh comes first so the singleton drops the state of an earlier test before the new
        // login is saved.
        ServerConfig.getInstance().refresh();
        ServerConfig.getInstance().saveLoginResp(new LoginResp("", "saved-token", "", "", "13800000000"));
    }

    private CameraFragment cameraPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the pager attach its first fragment before the tag lookup, which would
        // otherwise return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (CameraFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /**
     * Polls up to 200 rounds of 20 ms, about 4 s, idling the main looper each time, because
     * capture and album results arrive asynchronously. It returns null if nothing was started in
     * time, and it reads starts recorded on the application shadow.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void shutterOnTheFirstPageOpensPhotoSearchInTheModeTheDiscoverPageSet() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraFragment fragment = cameraPage();
        // With the permission granted before the page is created, the prompt is hidden and a
        // camera is bound straight away.
        assertEquals(View.GONE, fragment.binding.permissionLayout.getVisibility());
        assertNotNull(fragment.camera);
        ((MainActivity) fragment.requireActivity()).dispatchQuestionMode(QuestionMode.COMPOSITION);
        // The mode is set through the host activity, as the discover page would set it, and the
        // fragment's mode selector follows once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuestionMode.COMPOSITION, fragment.binding.typeView.getCurrentMode());

        fragment.binding.shutter.performClick();
        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(PhotoSearchActivity.class.getName(), started.getComponent().getClassName());
        PhotoSearchParams params = started.getParcelableExtra("photo_search_params", PhotoSearchParams.class);
        // The capture is written to a fixed file, origin_image in the external cache, and its path
        // travels in the extra with the chosen mode.
        File picture = new File(app.getExternalCacheDir(), "origin_image");
        assertEquals(picture.getAbsolutePath(), params.getPath());
        assertEquals(QuestionMode.COMPOSITION, params.getMode());
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, which is enough to show that a real JPEG with
        // a width was written.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getAbsolutePath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        assertTrue(o.outWidth > 0);
    }

    @Test
    public void torchButtonSwitchesTheTorchAndATurnedPhoneTurnsThePicture() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraFragment fragment = new CameraFragment();
        // commitNow attaches the fragment synchronously, so its binding and camera exist on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "f0").commitNow();
        fragment.binding.torch.performClick();
        // In CameraX torch state, 1 means on and 0 means off, so two clicks switch the torch on
        // and back off.
        assertEquals(Integer.valueOf(1), fragment.camera.getCameraInfo().getTorchState().getValue());
        fragment.binding.torch.performClick();
        assertEquals(Integer.valueOf(0), fragment.camera.getCameraInfo().getTorchState().getValue());

        // Held on its side (100°): capture and preview turn to rotation 3; a flat phone (-1) keeps it.
        fragment.orientationListener.onOrientationChanged(100);
        fragment.orientationListener.onOrientationChanged(-1);
        // 3 is the platform's Surface.ROTATION_270, and both use cases must hold it after the -1
        // reading.
        assertEquals(3, fragment.imageAnalysis.getTargetRotation());
        assertEquals(3, fragment.preview.getTargetRotation());
        fragment.binding.shutter.performClick();
        assertNotNull(nextStarted());
        File picture = new File(app.getExternalCacheDir(), "origin_image");
        // The turn reaches the saved picture as the EXIF orientation ROTATE_90. The default of 0
        // would mean no tag was written.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, new ExifInterface(picture).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    @Test
    public void withoutPermissionThePromptAsksAndAGrantBindsTheCamera() {
        // No permission is granted in this test, so the prompt shows and no camera is bound.
        CameraFragment fragment = cameraPage();
        assertEquals(View.VISIBLE, fragment.binding.permissionLayout.getVisibility());
        assertEquals(null, fragment.camera);
        fragment.binding.permissionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system dialog answers: granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The request went through the host activity, so its shadow holds the requested
        // permissions and the request code the answer must carry back.
        ShadowActivity.PermissionsRequest asked = shadowOf(fragment.requireActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Delivering the result to the activity reaches the fragment's permission handling. 0 is
        // PERMISSION_GRANTED, which hides the prompt and binds the camera.
        fragment.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.binding.permissionLayout.getVisibility());
        assertNotNull(fragment.camera);
    }

    @Test
    public void albumPickOpensPhotoSearchAndHistoryAndGuideOpen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        CameraFragment fragment = cameraPage();
        // The album ignores a tap within 600 ms of boot (its double-tap guard); the phone has been on a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.binding.album.performClick();
        Intent gallery = nextStarted();
        assertNotNull(gallery);
        // The album opens an activity from the picture library's package. Only the prefix is
        // checked, and the class name is the failure message.
        assertTrue(gallery.getComponent().getClassName(), gallery.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        // The user picks one photo in the library's album.
        LocalMedia picked = LocalMedia.generateLocalMedia(app, "/sdcard/DCIM/q.jpg");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // The library's global selector config holds the result listener the fragment registered,
        // so calling it acts as the user confirming the pick.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        Intent search = nextStarted();
        assertEquals(PhotoSearchActivity.class.getName(), search.getComponent().getClassName());
        PhotoSearchParams params = search.getParcelableExtra("photo_search_params", PhotoSearchParams.class);
        assertEquals(picked.getAvailablePath(), params.getPath());
        // The pick carries the file's available path and MATH, the mode the page has when nothing
        // changed it.
        assertEquals(QuestionMode.MATH, params.getMode());

        fragment.binding.history.performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        fragment.binding.guide.performClick();
        Intent guide = nextStarted();
        assertEquals(CameraGuideActivity.class.getName(), guide.getComponent().getClassName());
        CameraGuideActivity guideScreen = Robolectric.buildActivity(CameraGuideActivity.class, guide).setup().get();
        // The guide's title-bar left button closes the guide screen.
        guideScreen.mBinding.titleBar.findViewById(com.ai.tutor.R.id.title_bar_left).performClick();
        assertTrue(guideScreen.isFinishing());
    }
}
