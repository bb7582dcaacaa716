package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * Stand-in for CameraX's Preview (androidx.camera, not served). Once bound, it hands the stand-in
 * camera's current frame to its surface provider (a PreviewView shows it).
 */
public final class Preview extends UseCase {
    /** Where the preview frames go. */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame, int rotationDegrees);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
        deliver();
    }

    @Override
    public void setTargetRotation(int rotation) {
        boolean changed = rotation != getTargetRotation();
        super.setTargetRotation(rotation);
        if (changed) {
            deliver();
        }
    }

    @Override
    void onAttached() {
        deliver();
    }

    private void deliver() {
        StandInCameraDevice device = getDevice();
        if (surfaceProvider != null && device != null) {
            surfaceProvider.onFrame(device.frame(), device.rotationDegrees(getTargetRotation()));
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
