// Pending (not compiled): runs once CameraFragment (TypeView, ClickAction, ClickDispatcher) is in the build.
// Needs surefire argLine --add-opens java.base/java.io=ALL-UNNAMED (native graphics).
package com.ai.tutor.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.PhotoSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.camera.scan.CameraFragment;
import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CameraFragmentTest {
    @Test
    public void shutterSavesThePictureAndOpensPhotoSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraFragment fragment = new CameraFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "f0").commitNow();
        assertEquals(View.GONE, fragment.binding.permissionLayout.getVisibility());
        assertNotNull(fragment.camera);
        fragment.binding.typeView.setCurrentMode(QuestionMode.COMPOSITION);

        fragment.binding.shutter.performClick();
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(PhotoSearchActivity.class.getName(), started.getComponent().getClassName());
        PhotoSearchParams params = started.getParcelableExtra("photo_search_params", PhotoSearchParams.class);
        File picture = new File(app.getExternalCacheDir(), "origin_image");
        assertEquals(picture.getAbsolutePath(), params.getPath());
        assertEquals(QuestionMode.COMPOSITION, params.getMode());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getAbsolutePath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        assertTrue(o.outWidth > 0);
    }

    @Test
    public void torchButtonSwitchesTheTorch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraFragment fragment = new CameraFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "f0").commitNow();
        fragment.binding.torch.performClick();
        assertEquals(Integer.valueOf(1), fragment.camera.getCameraInfo().getTorchState().getValue());
        fragment.binding.torch.performClick();
        assertEquals(Integer.valueOf(0), fragment.camera.getCameraInfo().getTorchState().getValue());
    }
}
