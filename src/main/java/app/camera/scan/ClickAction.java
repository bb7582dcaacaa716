/*
 * Routes the camera screen's buttons to their actions, all on one CameraFragment: a permission
 * request, the history and camera-guide screens, album picking, and photo capture. The capture
 * path writes to a fixed file in the external cache and hands completion to CaptureCallback, so
 * each new shot replaces the previous one on disk.
 */
package app.camera.scan;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.b0_2;

import com.ai.tutor.ui.activity.CameraGuideActivity;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import callback.RequestCallbacks;
import app.coroutine.ActivityResultDispatcher;
import app.vision2.ImagePicker;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

import base.BaseApplication;

import androidx.camera.core.ImageCapture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.permissionx.guolindev.PermissionMediator;

/**
 * Click handler for the camera screen. The id passed at construction picks the action: 0 requests
 * the camera permission, 1 opens history, 2 opens the album through ImagePicker,
 * 3 opens the camera guide, and any other id takes a photo.
 */
public final class ClickAction extends Lambda implements Function1 {
    public final int id;
    public final CameraFragment owner;

    public ClickAction(CameraFragment cameraFragment, int id) {
        super(1);
        this.id = id;
        this.owner = cameraFragment;
    }

    public final void onClick(View view) {
        int id = this.id;
        CameraFragment fragment = this.owner;
        switch (id) {
            case 0:
                // Only the camera permission is requested. What runs afterwards is decided by the
                // b0_2 built with the fragment, wrapped in RequestCallbacks.
                List permissions = I3_2.K("android.permission.CAMERA");
                b0_2 onGranted = new b0_2(10, fragment);
                int lensFacing = CameraFragment.LENS_FACING_FRONT;
                new PermissionMediator(fragment).permissions(permissions).request(new RequestCallbacks(20, onGranted));
                return;
            case 1:
                fragment.startActivity(new Intent(fragment.getContext(), (Class<?>) HistoryActivity.class));
                return;
            case 2:
                FragmentActivity activity = fragment.getActivity();
                // Without an attached activity the album click does nothing.
                if (activity != null) {
                    ImagePicker.launch(activity, 1, new ActivityResultDispatcher(2, fragment));
                }
                return;
            case 3:
                fragment.startActivity(new Intent(fragment.getContext(), (Class<?>) CameraGuideActivity.class));
                return;
            default:
                // Capture needs the fragment's ImageCapture use case; if it has not been built
                // yet, the click is ignored.
                ImageCapture imageCapture = fragment.imageAnalysis;
                if (imageCapture != null) {
                    File file = new File(BaseApplication.getAppContext().getExternalCacheDir(), "origin_image");
                    // Any earlier photo at this path is deleted first, so the new capture writes a
                    // fresh file under the same name.
                    if (file.exists()) {
                        file.delete();
                    }
                    ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
                    ExecutorService executorService = fragment.cameraExecutor;
                    if (executorService != null) {
                        // CameraX calls CaptureCallback on this executor. A null cameraExecutor
                        // ends in an exception instead of a capture.
                        imageCapture.takePicture(outputFileOptions, executorService, new CaptureCallback(fragment, file));
                        return;
                    } else {
                        p3_2.v0("cameraExecutor");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch does the same thing, because the id is checked again inside onClick. The
        // argument is cast to View before the call.
        switch (this.id) {
            case 0:
                onClick((View) obj);
                return Unit.INSTANCE;
            case 1:
                onClick((View) obj);
                return Unit.INSTANCE;
            case 2:
                onClick((View) obj);
                return Unit.INSTANCE;
            case 3:
                onClick((View) obj);
                return Unit.INSTANCE;
            default:
                onClick((View) obj);
                return Unit.INSTANCE;
        }
    }
}
