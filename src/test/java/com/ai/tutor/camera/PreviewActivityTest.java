/*
 * Starts PreviewActivity with a PreviewParams of a local path and a remote path under the
 * preview_params extra. The open() helper runs the whole setup() lifecycle before the test looks
 * at the screen.
 */
package com.ai.tutor.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.ai.tutor.R;
import com.ai.tutor.model.PreviewParams;
import com.ai.tutor.ui.activity.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The question-image preview: the local file is shown, back closes it; no image at all closes it at once. */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private static PreviewActivity open(PreviewParams params) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PreviewActivity.class).putExtra("preview_params", params);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void localImageIsShownAndBackCloses() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 40x30 PNG, so the local path holds a decodable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreviewActivity activity = open(new PreviewParams(image.getAbsolutePath(), ""));
        ImageView photo = activity.findViewById(R.id.photoView);
        // The drawable is polled for up to 200 rounds of 20 ms, running the main looper each time,
        // because the image may be set after setup returns.
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(photo.getDrawable());
        assertFalse(activity.isFinishing());
        // One click on title_bar_left is expected to finish the screen.
        activity.findViewById(R.id.title_bar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noLocalFileAndNoRemotePathClosesTheScreen() {
        // A missing local file with an empty remote path leaves nothing to show, so the screen is
        // finishing right after setup.
        assertTrue(open(new PreviewParams("/no/such/file.png", "")).isFinishing());
    }
}
