package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (androidx.camera, not served): a use case bound to the stand-in
 * camera device, with a target rotation (Surface.ROTATION_0..270).
 */
public abstract class UseCase {
    private int targetRotation;
    private StandInCameraDevice device;

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    StandInCameraDevice getDevice() {
        return device;
    }

    void attach(StandInCameraDevice device) {
        this.device = device;
        if (device != null) {
            onAttached();
        }
    }

    void onAttached() {
    }
}
