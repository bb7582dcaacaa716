/*
 * Acts as an async step that plans and runs a still capture once its input future completes. It
 * builds a CaptureTaskRunner from the camera's capture pipeline and fills the runner's step list
 * with pre-capture steps. Those steps are chained on the runner's executor. Submission through
 * CaptureSubmitter follows whether or not any step was added, and a listener built from the
 * runner's composite task is attached to the submitted future.
 */
package app.camera;

import editortheme.CompatAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CaptureSequence implements futures.AsyncFunction {
    public final CameraControl camera;
    public final List tasks;
    public final int mode;
    public final int template;
    public final int flashMode;

    public CaptureSequence(CameraControl camera, List tasks, int mode, int template, int flashMode) {
        this.camera = camera;
        this.tasks = tasks;
        this.mode = mode;
        this.template = template;
        this.flashMode = flashMode;
    }

    @Override
    public final concurrent.ListenableFuture apply(Object arg) {
        Void v = (Void) arg;
        CapturePipeline injector = this.camera.capturePipeline;
        impl.Quirks outputCfg = injector.quirks;
        // The runner and any AE pre-capture step share this one override, which is built from the
        // pipeline quirks.
        workaround.AeModeOverride applyOutputs = new workaround.AeModeOverride(outputCfg, 1);

        CaptureTaskRunner seq = new CaptureTaskRunner(
                injector.template,
                injector.executor,
                injector.scheduler,
                injector.cameraControl,
                injector.legacyDevice,
                applyOutputs);

        ArrayList actions = seq.steps;
        CameraControl cam = injector.cameraControl;
        // Only mode 0 adds a focus step, and it is added ahead of any flash step.
        if (this.mode == 0) {
            actions.add(new FocusTask(cam));
        }
        ScheduledExecutorService scheduler = injector.scheduler;
        Executor exec = injector.executor;
        // Template 3 always gets the screen-flash step, whether or not flash is supported; for
        // other templates, nothing flash-related is added unless the pipeline reports flash
        // support.
        if (this.template == 3) {
            actions.add(new ScreenFlashTask(cam, exec, scheduler,
                    new CompatAdapter(outputCfg)));
        } else if (injector.flashSupported) {
            // Torch is chosen when torch-as-flash is enabled, when the pipeline's own template is
            // 3, or when flashMode is 1; in every other case an AE pre-capture step is used.
            if (injector.torchAsFlash.enabled
                    || injector.template == 3
                    || this.flashMode == 1) {
                actions.add(new TorchTask(cam, this.template, exec, scheduler));
            } else {
                actions.add(new AePreCaptureTask(cam, this.template, applyOutputs));
            }
        }

        // Starts as an already-completed future, so an empty step list goes straight to
        // submission.
        concurrent.ListenableFuture chain = futures.Futures.immediateFuture(null);
        CompositeTask safe = seq.compositeTask;
        Executor bg = seq.executor;
        if (!actions.isEmpty()) {
            concurrent.ListenableFuture gate;
            // When a capture result is needed, a waiter is registered as a capture listener, and
            // SelectorRunnable kind 8 is queued on the control's executor for when the waiter's
            // future finishes.
            if (safe.needsCaptureResult()) {
                CaptureResultWaiter latch = new CaptureResultWaiter(null);
                CameraControl control = seq.cameraControl;
                control.addCaptureResultListener(latch);
                runnables.SelectorRunnable removal = new runnables.SelectorRunnable(control, 8, latch);
                adapter.SafeFuture result = latch.future;
                gate = result;
                result.delegate.addListener(removal, control.executor);
            } else {
                gate = futures.Futures.immediateFuture(null);
            }
            futures.FutureChain start = futures.FutureChain.from(gate);
            chain = futures.Futures.transformAsync(
                    futures.Futures.transformAsync(start, new PhotoSearchCoroutine(seq, this.template), bg),
                    new PipelineStep(0, seq),
                    bg);
        }

        futures.FutureChain withTasks = futures.FutureChain.from(chain);
        futures.FutureChain submitted = futures.Futures.transformAsync(withTasks,
                new CaptureSubmitter(seq, this.tasks, this.template),
                bg);

        // A null composite task throws here, before any listener is attached.
        Objects.requireNonNull(safe);
        submitted.addListener(
                new androidx.activity.d_2(5, safe),
                bg);
        return futures.Futures.nonCancellationPropagating(submitted);
    }
}
