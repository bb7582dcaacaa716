/*
 * Keeps the capture and preview target rotation in step with how the device is held, storing the
 * last value in the fragment's lastRotation.
 */
package app.camera.scan;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

public final class OrientationListener extends OrientationEventListener {
    public final CameraFragment owner;

    public OrientationListener(CameraFragment cameraFragment, Context context) {
        super(context);
        this.owner = cameraFragment;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        int lensFacing = CameraFragment.LENS_FACING_FRONT;
        int rotation;
        CameraFragment cameraFragment = this.owner;
        // -1 is ORIENTATION_UNKNOWN, as when the device lies flat. The previous rotation is reused
        // instead of resetting to 0.
        if (orientation == -1) {
            rotation = cameraFragment.lastRotation;
        } else {
            int quadrant = 0;
            // Degrees map to Surface rotation constants: 315 to 359 and 0 to 44 give 0, 45 to 134
            // give 3, 135 to 224 give 2, and 225 to 314 give 1. For example, 100 degrees gives 3
            // and 330 gives 0.
            if (45 <= orientation && orientation < 315) {
                quadrant = 1;
                if (45 <= orientation && orientation < 135) {
                    quadrant = 3;
                } else {
                    if (135 <= orientation && orientation < 225) {
                        quadrant = 2;
                    }
                }
            }
            rotation = quadrant;
        }
        cameraFragment.lastRotation = rotation;
        // Each use case is updated only if it exists, so events before the camera is bound only
        // update lastRotation.
        ImageCapture imageCapture = cameraFragment.imageAnalysis;
        if (imageCapture != null) {
            imageCapture.setTargetRotation(cameraFragment.lastRotation);
        }
        Preview preview = cameraFragment.preview;
        if (preview == null) {
            return;
        }
        preview.setTargetRotation(cameraFragment.lastRotation);
    }
}
