/*
 * Hands every capture result to the controller's zoom implementation and then returns false from
 * accept.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultFilter implements CaptureResultListener {
    public final ZoomController controller;

    public CaptureResultFilter(ZoomController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean accept(TotalCaptureResult result) {
        ((ZoomImpl) this.controller.zoomImpl).onCaptureResult(result);
        return false;
    }
}
