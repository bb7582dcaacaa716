// Pending (not compiled): PhotoSearchActivity is in the build now; under NATIVE graphics here Robolectric fails
// before the test (Typeface.setSystemFontMap: no system font family), so it waits for the font setup.
package com.ai.tutor.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.ai.tutor.ui.widget.crop.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PhotoSearchActivityTest {
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void photoIsTurnedByExifCroppedToTheTextAndCompressedOnSubmit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        CropImageView cropView = (CropImageView) activity.mBinding.thirdView;
        Bitmap shown = ((BitmapDrawable) cropView.drawable).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(400, shown.getHeight());

        waitFor(() -> activity.mCropRect != null);
        // The text bar (rows 100-140) stands upright after the 90° turn: columns 160-200.
        assertNotNull(activity.mCropRect);
        assertTrue(activity.mCropRect.toString(), Math.abs(activity.mCropRect.left - 160) <= 4 && Math.abs(activity.mCropRect.right - 200) <= 4);
        assertTrue(cropView.showOverlay);

        activity.mBinding.fourthView.performClick();
        assertEquals(90, activity.mRotation);
        assertEquals(400, ((BitmapDrawable) cropView.drawable).getBitmap().getWidth());

        // A frame is drawn before the user can press submit; the fit of the photo happens there.
        cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));
        File luban = new File(app.getFilesDir(), "luban");
        activity.mBinding.fifthView.performClick();
        waitFor(() -> luban.list() != null && luban.list().length > 0);
        assertTrue(new File(app.getExternalCacheDir(), "crop_image.png").exists());
        // The compressed crop is what QuestionViewModel.showRandomHint hands to the upload.
        File compressed = luban.listFiles()[0];
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressed.getAbsolutePath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        assertTrue(o.outWidth > 0);
    }
}
