/*
 * The fragment owns the camera state for its view's lifetime. onViewCreated wires the controls and
 * then either binds the camera at once or shows the permission prompt. bindCamera stores the
 * preview, the capture use case and the bound camera in fields. onResume and onPause turn the
 * orientation listener on and off. onDestroyView shuts the executor down and clears each
 * view-bound field, so binding is null outside the view's lifetime and both
 * onCameraPermissionGranted and bindCamera return early then.
 */
package app.camera.scan;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.coroutine.ClickDispatcher;
import databinding.FragmentCameraBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The camera page: a live preview of the back camera, the crop frame, the question-mode picker,
 * the shutter (ClickAction 4), album (2), history (1), photo guide (3), the torch (ClickDispatcher
 * 10) and, while the camera permission is missing, a prompt whose button asks for it
 * (ClickAction 0, which calls onCameraPermissionGranted once granted). The device orientation sets
 * the capture and preview rotation while the page is shown.
 */
public final class CameraFragment extends Fragment {
    public static int LENS_FACING_FRONT = CameraSelector.LENS_FACING_FRONT;

    public FragmentCameraBinding binding;
    public Camera camera;
    public ImageCapture imageAnalysis;
    public Preview preview;
    /**
     * bindCamera reads this when it builds the preview and capture use cases, so whatever value is
     * here at binding time becomes their initial target rotation; it starts at 0.
     */
    public int lastRotation;
    public ExecutorService cameraExecutor;
    public OrientationListener orientationListener;

    public CameraFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentCameraBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.cameraExecutor = Executors.newSingleThreadExecutor();
        this.orientationListener = new OrientationListener(this, requireContext());
        FragmentCameraBinding b = this.binding;
        I3_2.a0(b.permissionButton, new ClickAction(this, 0));
        I3_2.a0(b.history, new ClickAction(this, 1));
        I3_2.a0(b.album, new ClickAction(this, 2));
        I3_2.a0(b.guide, new ClickAction(this, 3));
        I3_2.a0(b.shutter, new ClickAction(this, 4));
        b.torch.setOnClickListener(new ClickDispatcher(10, this));
        // The check runs on every view creation, so coming back to the page after the permission
        // was granted elsewhere binds at once and never shows the prompt.
        if (hasCameraPermission()) {
            onCameraPermissionGranted();
        } else {
            b.permissionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.orientationListener != null) {
            this.orientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (this.cameraExecutor != null) {
            this.cameraExecutor.shutdown();
        }
        this.camera = null;
        this.imageAnalysis = null;
        this.preview = null;
        // Clearing binding makes late callbacks, such as a permission grant that arrives after the
        // view is gone, return early instead of touching detached views.
        this.binding = null;
        super.onDestroyView();
    }

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** Hides the permission prompt and binds the camera. */
    public final void onCameraPermissionGranted() {
        if (this.binding == null) {
            return;
        }
        this.binding.permissionLayout.setVisibility(View.GONE);
        bindCamera(this, null);
    }

    /**
     * Binds the preview and the still capture to the back camera for the view's lifecycle. The
     * camera provider is ready at once here, so this never suspends.
     */
    public static Object bindCamera(CameraFragment fragment, Continuation continuation) {
        FragmentCameraBinding b = fragment.binding;
        if (b == null) {
            return Unit.INSTANCE;
        }
        ProcessCameraProvider provider;
        try {
            // get() blocks until the provider future completes; a failure surfaces as an
            // IllegalStateException wrapping the cause, which onCameraPermissionGranted does not
            // catch.
            provider = ProcessCameraProvider.getInstance(fragment.requireContext()).get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException("camera provider", e);
        }
        Preview preview = new Preview.Builder().build();
        preview.setTargetRotation(fragment.lastRotation);
        preview.setSurfaceProvider(b.previewView.getSurfaceProvider());
        // Minimize-latency mode favours a quick shutter response over image quality.
        ImageCapture imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();
        imageCapture.setTargetRotation(fragment.lastRotation);
        // Unbinding everything first means a repeat call, for example after a second grant,
        // replaces the earlier preview and capture rather than stacking new use cases beside them.
        provider.unbindAll();
        fragment.preview = preview;
        fragment.imageAnalysis = imageCapture;
        // Binding to the view's lifecycle owner rather than the fragment lets CameraX stop the
        // camera when the view is destroyed while the fragment itself lives on.
        fragment.camera = provider.bindToLifecycle(fragment.getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
        return Unit.INSTANCE;
    }
}
