package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The camera device behind the CameraX stand-in (there is no camera here). Its picture comes from
 * the image file named by the system property "camera.standin.image"; without one it draws a test
 * page at run time (a white sheet with dark lines of "text" in the middle). Its sensor is upright
 * (orientation 0), so a picture's EXIF orientation follows only the target rotation. It holds the
 * torch state.
 */
public final class StandInCameraDevice implements Camera, CameraInfo, CameraControl {
    public static final String IMAGE_PROPERTY = "camera.standin.image";

    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private Bitmap frame;

    /** The current frame: the configured image file, else the drawn test page. */
    public synchronized Bitmap frame() {
        if (frame == null) {
            String path = System.getProperty(IMAGE_PROPERTY);
            Bitmap fromFile = path != null ? BitmapFactory.decodeFile(path) : null;
            frame = fromFile != null ? fromFile : testPage();
        }
        return frame;
    }

    private static Bitmap testPage() {
        Bitmap page = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.rgb(30, 30, 30));
        for (int line = 0; line < 5; line++) {
            int top = 380 + line * 44;
            canvas.drawRect(120, top, 600 - (line % 2) * 120, top + 22, ink);
        }
        return page;
    }

    /** Clockwise degrees that make a picture upright for a target rotation (Surface.ROTATION_*). */
    public int rotationDegrees(int targetRotation) {
        return (360 - targetRotation * 90) % 360;
    }

    /** Writes the frame as a JPEG with the EXIF orientation of the target rotation. */
    public void capture(File file, int targetRotation) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            frame().compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        int degrees = rotationDegrees(targetRotation);
        int orientation = degrees == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                : degrees == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                : degrees == 270 ? ExifInterface.ORIENTATION_ROTATE_270
                : ExifInterface.ORIENTATION_NORMAL;
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        Integer state = torch ? TorchState.ON : TorchState.OFF;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            torchState.setValue(state);
        } else {
            torchState.postValue(state);
        }
        ResolvableFuture<Void> done = ResolvableFuture.create();
        done.set(null);
        return done;
    }

    public void bindUseCase(UseCase useCase) {
        useCase.attach(this);
    }

    public void unbindUseCase(UseCase useCase) {
        useCase.attach(null);
    }
}
