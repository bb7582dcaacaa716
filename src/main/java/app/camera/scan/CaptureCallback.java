/*
 * Handles the result of a CameraX photo capture started by ClickAction. On success it measures the
 * on-screen crop frame, works out how the saved JPEG is rotated and how much wider it is than the
 * preview, scales the frame into image pixels, and opens PhotoSearchActivity with the file path,
 * the TypeView's current mode and the scaled frame. On failure it logs and posts a
 * ViewActionRunnable to EventBus. The fragment's binding is read several times during success
 * handling, so the fragment's view must still exist when the capture finishes, or the call ends in
 * an exception.
 */
package app.camera.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.ai.tutor.ui.widget.TypeView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.io.File;

import base.BaseApplication;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import databinding.FragmentCameraBinding;

import app.ui.explain.ViewActionRunnable;
import q3.EventBus;

import androidx.exifinterface.media.ExifInterface;

public final class CaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraFragment owner;
    /**
     * The same file that ClickAction passes to OutputFileOptions; onImageSaved reads the photo
     * from this path and ignores the OutputFileResults it receives.
     */
    public final File photoFile;

    public CaptureCallback(CameraFragment cameraFragment, File file) {
        this.owner = cameraFragment;
        this.photoFile = file;
    }

    /**
     * Progress, start and postview events are ignored; only the saved and error outcomes do any
     * work.
     */
    @Override // camerax.OnImageCapturedCallback
    public final void onCaptureProcessProgressed(int progress) {
    }

    @Override // camerax.OnImageCapturedCallback
    public final void onCaptureStarted() {
    }

    @Override // camerax.OnImageCapturedCallback
    public final void onError(ImageCaptureException imageCaptureException) {
        // A failed capture is logged and reported to the user. No activity is started.
        p3_2.k(imageCaptureException, "exc");
        Log.e("CaptureCallback", "Photo capture failed", imageCaptureException);
        EventBus.instance.post(new ViewActionRunnable(9, "拍照失败"));
    }

    @Override // camerax.OnImageCapturedCallback
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        CameraFragment cameraFragment = this.owner;
        File file = this.photoFile;
        // Filled by getLocationOnScreen, so the crop frame starts out in screen coordinates rather
        // than preview coordinates.
        int[] location = new int[2];
        FragmentCameraBinding fragmentCameraBinding = cameraFragment.binding;
        if (fragmentCameraBinding == null) {
            p3_2.v0("binding");
            throw null;
        }
        ((View) fragmentCameraBinding.cropView).getLocationOnScreen(location);
        FragmentCameraBinding fragmentCameraBinding2 = cameraFragment.binding;
        if (fragmentCameraBinding2 == null) {
            p3_2.v0("binding");
            throw null;
        }
        int width = ((View) fragmentCameraBinding2.cropView).getWidth();
        FragmentCameraBinding fragmentCameraBinding3 = cameraFragment.binding;
        if (fragmentCameraBinding3 == null) {
            p3_2.v0("binding");
            throw null;
        }
        int height = ((View) fragmentCameraBinding3.cropView).getHeight();
        // A crop frame with zero width or height, as before layout, yields a null rect, which is
        // passed on as null in PhotoSearchParams.
        Rect rect = (width <= 0 || height <= 0) ? null : new Rect(location[0], location[1], location[0] + width, location[1] + height);
        String absolutePath = file.getAbsolutePath();
        p3_2.j(absolutePath, "getAbsolutePath(...)");
        int rotation = 0;
        try {
            int orientation = new ExifInterface(absolutePath).getAttributeInt("Orientation", 1);
            // Maps the EXIF orientation tag to degrees: 3 gives 180, 6 gives 90, 8 gives 270, and
            // any other value, including the default 1, gives 0. If reading EXIF throws, rotation
            // stays 0.
            rotation = orientation != 3 ? orientation != 6 ? orientation != 8 ? 0 : 270 : 90 : 180;
        } catch (Throwable th) {
            p3_2.s(th);
        }
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so outWidth and outHeight are filled without loading the
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        float imageWidth = size[0];
        // For a photo stored sideways, the upright width is the stored height: a 4000x3000 file
        // tagged 90 degrees gives an imageWidth of 3000.
        if (rotation == 90 || rotation == 270) {
            imageWidth = size[1];
        }
        FragmentCameraBinding fragmentCameraBinding4 = cameraFragment.binding;
        if (fragmentCameraBinding4 == null) {
            p3_2.v0("binding");
            throw null;
        }
        int previewWidth = ((PreviewView) fragmentCameraBinding4.previewView).getWidth();
        // A preview width of 0, as when it has not been measured, is replaced by I3_2.A of the
        // application context, so the divisor below is not the unmeasured 0.
        if (previewWidth == 0) {
            previewWidth = I3_2.A(BaseApplication.getAppContext());
        }
        // One factor scales both axes and the results are truncated to int. With imageWidth 2160
        // and previewWidth 1080 the scale is 2.0, so a frame with left 100 and top 300 becomes
        // left 200 and top 600.
        float scale = imageWidth / previewWidth;
        if (rect != null) {
            rect = new Rect((int) (rect.left * scale), (int) (rect.top * scale), (int) (rect.right * scale), (int) (rect.bottom * scale));
        }
        Intent intent = new Intent(cameraFragment.getContext(), (Class<?>) PhotoSearchActivity.class);
        String absolutePath2 = file.getAbsolutePath();
        p3_2.j(absolutePath2, "getAbsolutePath(...)");
        FragmentCameraBinding fragmentCameraBinding5 = cameraFragment.binding;
        if (fragmentCameraBinding5 == null) {
            p3_2.v0("binding");
            throw null;
        }
        // The mode is read from the TypeView when the photo is saved, so it is whatever
        // SetModeCoroutine or the user last set on that view.
        QuestionMode currentMode = ((TypeView) fragmentCameraBinding5.typeView).getCurrentMode();
        PhotoSearchParams photoSearchParams = new PhotoSearchParams(absolutePath2, currentMode, rect);
        intent.putExtra("photo_search_params", photoSearchParams);
        cameraFragment.startActivity(intent);
    }

    @Override // camerax.OnImageCapturedCallback
    public final void onPostviewBitmapAvailable(Bitmap bitmap) {
    }
}
