/*
 * Writes a bitmap to a fixed PNG file in the activity's external cache directory as a coroutine
 * body, and hands whatever BitmapFileSaver.saveBitmap returns back through a shared Ref.ObjectRef.
 * The caller builds it with the activity, the ref and the bitmap; the coroutine machinery then
 * calls create followed by invokeSuspend. The caller should read result.element only after the
 * coroutine has finished.
 */
package app.coroutine;

import android.graphics.Bitmap;

import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RuntimeHelpers;

import java.io.File;

import kotlin.coroutines.Continuation;
import app.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.vision2.BitmapFileSaver;

public final class CropImageCoroutine extends SuspendLambda implements Function2 {
    public final PhotoSearchActivity activity;
    public final Bitmap bitmap;
    /**
     * Holder shared with the launching code; the value written into its element is this
     * coroutine's only output.
     */
    public final Ref.ObjectRef result;

    public CropImageCoroutine(PhotoSearchActivity photoSearchActivity, Ref.ObjectRef activityRef, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = photoSearchActivity;
        this.result = activityRef;
        this.bitmap = bitmap;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.ObjectRef activityRef = this.result;
        Bitmap bitmap = this.bitmap;
        return new CropImageCoroutine(this.activity, activityRef, bitmap, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke returns Unit whatever invokeSuspend returns.
        CropImageCoroutine cropImageCoroutine = (CropImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        cropImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any file is written.
        RuntimeHelpers.throwOnFailure(obj);
        // Each run overwrites the same crop_image.png, so a later crop replaces an earlier one.
        this.result.element = BitmapFileSaver.saveBitmap(this.bitmap, new File(this.activity.getExternalCacheDir(), "crop_image.png"));
        return Unit.INSTANCE;
    }
}
