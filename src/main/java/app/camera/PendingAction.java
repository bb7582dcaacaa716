/*
 * Runs one of many unrelated deferred actions, picked by kind; target, arg1 and arg2 are cast to
 * whatever types that case expects. A caller must pair each kind with matching objects, or run
 * throws ClassCastException. Cases 0 to 13 are handled explicitly except kind 3. Kind 3 and every
 * kind above 13 fall to default, which reports a failure to an HTTP callback. Cases cover capture
 * callback registration, screen flash, surface events, observer swaps, font loading, fragment
 * transitions and HTTP delivery.
 */
package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import app.vision2.CameraLog;
import app.vision2.FontRequests;
import app.vision2.LoaderCallback;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import data.MessageController;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PendingAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public PendingAction(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraControl camera = (CameraControl) this.target;
                Executor executor = (Executor) this.arg1;
                impl.CaptureCallback listener = (impl.CaptureCallback) this.arg2;
                // Adding a listener that is already present leaves the set unchanged, but put
                // replaces that listener's executor with the new one.
                CallbackSet observer = camera.captureCallbacks;
                ((Set) observer.callbacks).add(listener);
                ((Map) observer.executors).put(listener, executor);
                return;
            }
            case 1: {
                ScreenFlashTask task = (ScreenFlashTask) this.target;
                AtomicReference callback = (AtomicReference) this.arg1;
                adapter.Completer receiver = (adapter.Completer) this.arg2;
                int token = ScreenFlashTask.token;
                CameraLog.debug(
                        "Camera2CapturePipeline",
                        "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                // The deadline is three seconds from now; for example, at 1000 ms it is 4000 ms.
                long timeout = System.currentTimeMillis()
                        + TimeUnit.SECONDS.toMillis(3L);
                core.ScreenFlashListener flashCallback = (core.ScreenFlashListener) callback.get();
                task.screenFlash.apply(timeout, flashCallback);
                // The receiver is completed right after apply returns; it does not wait for the
                // flash callback.
                receiver.set(null);
                return;
            }
            case 2: {
                session.StateCallbackAdapter callback = (session.StateCallbackAdapter) this.target;
                CameraCaptureSession captureSession = (CameraCaptureSession) this.arg1;
                Surface surface = (Surface) this.arg2;
                session.SessionCallbacks.onSurfacePrepared(callback.delegate, captureSession, surface);
                return;
            }
            case 4: {
                observable.LiveDataObservable lifecycleAwareValue = (observable.LiveDataObservable) this.target;
                impl.StateObserver removedObserver = (impl.StateObserver) this.arg1;
                impl.StateObserver addedObserver = (impl.StateObserver) this.arg2;
                // The old observer goes to i only when it is non-null, and the new observer is
                // then always passed to f.
                if (removedObserver != null) {
                    ((androidx.lifecycle.I_2) lifecycleAwareValue.liveData)
                            .i(removedObserver);
                }
                ((androidx.lifecycle.I_2) lifecycleAwareValue.liveData)
                        .f(addedObserver);
                return;
            }
            case 5: {
                support.RunState source = (support.RunState) this.target;
                Runnable onStopped = (Runnable) this.arg1;
                Runnable onStarted = (Runnable) this.arg2;
                // The flag is read when this runs, not when the action was built.
                if (source.stopped) {
                    onStopped.run();
                } else {
                    onStarted.run();
                }
                return;
            }
            case 6: {
                pending.Handle handle = (pending.Handle) this.target;
                base.Checks.fail(handle.target);
                throw null;
            }
            case 7: {
                MessageController target = (MessageController) this.target;
                support.CommandStorage commandStorage = (support.CommandStorage) this.arg1;
                Map.Entry e = (Map.Entry) this.arg2;
                target.linkConsumer(commandStorage, e);
                return;
            }
            case 8: {
                preview.SurfaceViewImpl targetWrapper = (preview.SurfaceViewImpl) this.target;
                core.SurfaceRequest targetRequest = (core.SurfaceRequest) this.arg1;
                support.SurfaceReleaseListener callback = (support.SurfaceReleaseListener) this.arg2;
                preview.SurfaceRequestCallback surfaceView = targetWrapper.callback;
                // Reset comes first, so state from a previous request never mixes with this one.
                surfaceView.reset();
                // A detached view clears its flag, declines to provide a surface and completes the
                // request's cancellation completer with null, leaving the request unstored.
                if (surfaceView.detached) {
                    surfaceView.detached = false;
                    targetRequest.willNotProvideSurface();
                    targetRequest.cancellationCompleter.set(null);
                } else {
                    surfaceView.request = targetRequest;
                    surfaceView.releaseListener = callback;
                    Size view = targetRequest.resolution;
                    surfaceView.targetSize = view;
                    // The size-matched flag is cleared because the stored target size has just
                    // changed.
                    surfaceView.sizeMatched = false;
                    // If completion is not possible yet, the holder is fixed to the request
                    // resolution so the next surface has that size; for example, 1920x1080
                    // requests a 1920 by 1080 surface.
                    if (!surfaceView.tryToComplete()) {
                        CameraLog.debug(
                                "SurfaceViewImpl",
                                "Wait for new Surface creation.");
                        surfaceView.owner.surfaceView.getHolder()
                                .setFixedSize(
                                        view.getWidth(),
                                        view.getHeight());
                    }
                }
                return;
            }
            case 9: {
                startup.BackgroundLoader halfDialog = (startup.BackgroundLoader) this.target;
                LoaderCallback listener = (LoaderCallback) this.arg1;
                ThreadPoolExecutor workerExecutor = (ThreadPoolExecutor) this.arg2;
                try {
                    emojifont.FontRequestConfig fontRequest = FontRequests.create(halfDialog.context);
                    // A null config becomes an exception so the catch below reports it the same
                    // way as any load failure.
                    if (fontRequest == null) {
                        throw new RuntimeException(
                                "EmojiCompat font provider not available on this device.");
                    }
                    emojifont.FontRequestLoader fontProvider = (emojifont.FontRequestLoader) fontRequest.loader;
                    // The executor is set under the loader's lock.
                    synchronized (fontProvider.lock) {
                        fontProvider.executor = workerExecutor;
                    }
                    fontRequest.loader.load(new emojifont.LoadCallbackWrapper(listener, workerExecutor));
                } catch (Throwable t) {
                    // On any throwable, the listener is told of the failure and the worker pool is
                    // shut down, since no load will use it.
                    listener.onFailed(t);
                    workerExecutor.shutdown();
                }
                return;
            }
            case 10: {
                List dismissedOperations = (List) this.target;
                androidx.fragment.app.u0_2 operation = (androidx.fragment.app.u0_2) this.arg1;
                androidx.fragment.app.j_2 transitionHelper = (androidx.fragment.app.j_2) this.arg2;
                p3_2.k(dismissedOperations, "$awaitingContainerChanges");
                p3_2.k(operation, "$operation");
                p3_2.k(transitionHelper, "this$0");
                // Only an operation still in the list is removed and passed to j_2.a, so a second
                // run for the same operation does nothing.
                if (dismissedOperations.contains(operation)) {
                    dismissedOperations.remove(operation);
                    androidx.fragment.app.j_2.a(operation);
                }
                return;
            }
            case 11: {
                androidx.fragment.app.p0_2 helper = (androidx.fragment.app.p0_2) this.target;
                View backStackTopView = (View) this.arg1;
                Rect exitEpicenterRect = (Rect) this.arg2;
                p3_2.k(helper, "$impl");
                p3_2.k(exitEpicenterRect, "$lastInEpicenterRect");
                androidx.fragment.app.p0_2.g(backStackTopView, exitEpicenterRect);
                return;
            }
            case 12: {
                androidx.fragment.app.j_2 transitionHelper = (androidx.fragment.app.j_2) this.target;
                View backStackTopView = (View) this.arg1;
                androidx.fragment.app.f_2 pushResult = (androidx.fragment.app.e_2) this.arg2;
                p3_2.k(transitionHelper, "this$0");
                p3_2.k(pushResult, "$animationInfo");
                // The view's transition is ended before the animation info's a is called.
                transitionHelper.a.endViewTransition(backStackTopView);
                pushResult.a();
                return;
            }
            case 13: {
                http.ExecutorCallback callback = (http.ExecutorCallback) this.target;
                http.Callback call = (http.Callback) this.arg1;
                http.Response response = (http.Response) this.arg2;
                http.ExecutorCallbackCall request = (http.ExecutorCallbackCall) callback.outerCall;
                // A call canceled before delivery gets an IOException with the message "Canceled"
                // instead of the response.
                if (request.delegate.isCanceled()) {
                    call.onFailure(request, new IOException("Canceled"));
                } else {
                    call.onResponse(request, response);
                }
                return;
            }
            default: {
                // Handles kind 3 and any kind not listed above by passing the throwable to the
                // callback's failure method.
                http.ExecutorCallback callback = (http.ExecutorCallback) this.target;
                http.Callback call = (http.Callback) this.arg1;
                Throwable t = (Throwable) this.arg2;
                call.onFailure((http.ExecutorCallbackCall) callback.outerCall, t);
                return;
            }
        }
    }
}
