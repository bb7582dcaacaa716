/*
 * Coroutine body that sets the camera screen's TypeView to a given QuestionMode, which
 * CaptureCallback later reads with getCurrentMode when sending a photo. It never suspends: invoke
 * builds a fresh instance with create and runs invokeSuspend at once.
 */
package app.camera.scan;

import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.widget.TypeView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import databinding.FragmentCameraBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFragment owner;
    public final QuestionMode mode;

    public SetModeCoroutine(CameraFragment cameraFragment, QuestionMode questionMode, Continuation continuation) {
        super(2, continuation);
        this.owner = cameraFragment;
        this.mode = questionMode;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance that keeps owner and mode but is bound to the given
        // continuation; the scope argument is not kept.
        return new SetModeCoroutine(this.owner, this.mode, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SetModeCoroutine setModeCoroutine = (SetModeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body finishes within this call, so Unit is returned directly rather than a suspended
        // marker.
        setModeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through p3_2.u0 first; the body itself does not use it.
        p3_2.u0(obj);
        FragmentCameraBinding fragmentCameraBinding = this.owner.binding;
        // The mode is applied only while the fragment's view binding exists; otherwise the run
        // ends in an exception.
        if (fragmentCameraBinding != null) {
            ((TypeView) fragmentCameraBinding.typeView).setCurrentMode(this.mode);
            return Unit.INSTANCE;
        }
        p3_2.v0("binding");
        throw null;
    }
}
