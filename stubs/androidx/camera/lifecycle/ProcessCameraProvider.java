package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCameraDevice;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served): binds use cases to
 * the one stand-in camera device (StandInCameraDevice) for a lifecycle, unbinding them when the
 * lifecycle is destroyed.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final StandInCameraDevice device = new StandInCameraDevice();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Resolved at once in this stub, with the context unused; CameraX completes the future
        // only after it has initialised.
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * This stub ignores the selector and attaches the use cases at once; CameraX picks a matching
     * camera and runs the use cases only while the owner is started.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        for (UseCase useCase : useCases) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
                device.bindUseCase(useCase);
            }
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : useCases) {
                    unbind(useCase);
                }
            }
        });
        return device;
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                device.unbindUseCase(useCase);
            }
        }
    }

    public void unbindAll() {
        for (UseCase useCase : new ArrayList<>(bound)) {
            unbind(useCase);
        }
    }
}
