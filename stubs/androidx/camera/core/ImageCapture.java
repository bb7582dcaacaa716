package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageCapture (androidx.camera, not served). takePicture has the stand-in
 * camera device write its frame as a JPEG (with the EXIF orientation of the target rotation) to
 * the output file, then calls the callback on the given executor.
 */
public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        StandInCameraDevice device = getDevice();
        int rotation = getTargetRotation();
        executor.execute(() -> {
            if (device == null) {
                callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null));
                return;
            }
            callback.onCaptureStarted();
            try {
                device.capture(options.getFile(), rotation);
            } catch (Exception e) {
                callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, "Failed to write " + options.getFile(), e));
                return;
            }
            callback.onCaptureProcessProgressed(100);
            callback.onImageSaved(new OutputFileResults(android.net.Uri.fromFile(options.getFile())));
        });
    }

    public static final class Builder {
        /**
         * This stub ignores the mode and returns the builder unchanged; in CameraX the builder
         * keeps it as the built use case's capture mode.
         */
        public Builder setCaptureMode(int mode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    /** Where a picture goes. */
    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        /**
         * This stub only takes a File; CameraX's builder can also target a MediaStore entry or an
         * OutputStream.
         */
        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** The saved picture's address. */
    public static final class OutputFileResults {
        private final android.net.Uri savedUri;

        public OutputFileResults(android.net.Uri savedUri) {
            this.savedUri = savedUri;
        }

        public android.net.Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Told when a picture is saved or fails. */
    public interface OnImageSavedCallback {
        default void onCaptureStarted() {
        }

        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);

        default void onCaptureProcessProgressed(int progress) {
        }

        default void onPostviewBitmapAvailable(Bitmap bitmap) {
        }
    }
}
