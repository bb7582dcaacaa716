package androidx.camera.core;

import androidx.lifecycle.LiveData;

/** Stand-in for CameraX's CameraInfo (androidx.camera, not served): the torch state. */
public interface CameraInfo {
    LiveData<Integer> getTorchState();
}
