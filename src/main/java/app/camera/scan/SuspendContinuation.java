/*
 * Holds resumption state for CameraFragment.bindCamera. When this continuation is resumed, it
 * stores the result and calls back into bindCamera with itself.
 */
package app.camera.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public CameraFragment currentOwner;
    public CameraFragment pendingOwner;
    public Object result;
    public int label;
    public final CameraFragment owner;

    public SuspendContinuation(CameraFragment cameraFragment, Continuation continuation) {
        super(continuation);
        this.owner = cameraFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before bindCamera receives this object back with the stored
        // result.
        this.label |= Integer.MIN_VALUE;
        return CameraFragment.bindCamera(this.owner, this);
    }
}
