/*
 * Wraps the crop-and-save step as a Kotlin suspend lambda so it can be launched in a coroutine
 * scope. invoke makes a fresh instance bound to the given continuation and runs invokeSuspend,
 * which starts CropRotateTask once. The first pass either returns the suspension marker or
 * finishes with Unit. If it suspends, the later resume enters invokeSuspend again at label 1 and
 * completes.
 */
package app.coroutine;

import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RuntimeHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import app.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The photo-search submit step: runs CropRotateTask, which crops the photo, turns it back by the
 * screen's rotation, saves it and hands width, height and path to the callback (the compression).
 */
public final class PhotoSearchCoroutine extends SuspendLambda implements Function2 {
    public final PhotoSearchActivity activity;
    public final Function3 callback;
    /**
     * State of the resume machine: 0 before the first run, 1 once the task has been started.
     */
    public int label;

    public PhotoSearchCoroutine(PhotoSearchActivity activity, Function3 callback, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.callback = callback;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoSearchCoroutine(this.activity, this.callback, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made on every call, so each launch starts with its own label at 0.
        return ((PhotoSearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                RuntimeHelpers.throwOnFailure(obj);
                // Set before the task runs, so a resume after suspension goes to case 1 rather
                // than starting the task again.
                this.label = 1;
                if (new CropRotateTask(this.activity, this.callback).invoke(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                RuntimeHelpers.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
