package androidx.camera.core;

/** Stand-in for CameraX's Camera (androidx.camera, not served). */
public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
