package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for CameraX's CameraControl (androidx.camera, not served): the torch switch. */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
