/*
 * Handles the photo search screen's events, with $handler choosing the role: 0 receives a
 * text-extraction Result, 1 starts compression and upload, 2 closes the screen, and any other
 * value rotates the crop preview. On success, the extracted text is posted on the greenrobot
 * EventBus as a SendQuestionEvent with the current mode, and the activity finishes. On failure,
 * the handler either opens CameraGuideActivity or posts a message. Role 1 launches
 * PhotoSearchCoroutine in the activity's lifecycle scope and passes it a PhotoCompressAction.
 */
package app.coroutine;

import android.content.Intent;
import android.view.View;

import com.ai.tutor.model.PhotoSearchParams;
import com.ai.tutor.model.SendQuestionEvent;
import com.ai.tutor.model.TextExtraction;
import com.ai.tutor.ui.activity.CameraGuideActivity;
import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RuntimeHelpers;

import q3.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import d4.Result;
import kotlin.Unit;
import app.ui.explain.ViewActionRunnable;
import androidx.lifecycle.LifecycleOwnerKt;
import w3.ErrorResult;

public final class PhotoSearchHandler extends Lambda implements Function1 {
    public final int $handler;
    public final PhotoSearchActivity activity;

    public PhotoSearchHandler(PhotoSearchActivity photoSearchActivity, int i) {
        super(1);
        this.$handler = i;
        this.activity = photoSearchActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$handler) {
            case 0:
                Result event = (Result) obj;
                RuntimeHelpers.checkNotNull(event);
                Object obj2 = event.value;
                // Result holds either a value or a failure in one field; exceptionOf returns null
                // when it holds a value, which is then cast to TextExtraction.
                Throwable exceptionOf = Result.exceptionOf(obj2);
                PhotoSearchActivity photoSearchActivity = this.activity;
                if (exceptionOf == null) {
                    TextExtraction textExtraction = (TextExtraction) obj2;
                    org.greenrobot.eventbus.EventBus eventPublisher = org.greenrobot.eventbus.EventBus.getDefault();
                    PhotoSearchParams photoSearchParams = photoSearchActivity.mParams;
                    if (photoSearchParams != null) {
                        eventPublisher.post(new SendQuestionEvent(photoSearchParams.getMode(), textExtraction));
                        photoSearchActivity.finish();
                    } else {
                        RuntimeHelpers.throwUninitializedProperty("mParams");
                        throw null;
                    }
                } else if (exceptionOf instanceof ErrorResult) {
                    ErrorResult errorResult = (ErrorResult) exceptionOf;
                    // Codes 400 and 401 open the camera guide instead of showing a message, and
                    // this activity is not finished, so it stays underneath.
                    if (errorResult.code == 401 || errorResult.code == 400) {
                        photoSearchActivity.startActivity(new Intent(photoSearchActivity, (Class<?>) CameraGuideActivity.class));
                    } else {
                        String message = errorResult.message;
                        if (message == null) {
                            message = "";
                        }
                        // A null or empty error message is replaced by the fixed fallback text
                        // before it is posted.
                        String text = message.length() != 0 ? message : "网路错误";
                        if (!RuntimeHelpers.areEqual("", text)) {
                            EventBus.instance.post(new ViewActionRunnable(9, text));
                        }
                    }
                } else {
                    // Any other exception type gets the same message handling, using getMessage in
                    // place of ErrorResult.message.
                    String message = exceptionOf.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    String text = message.length() != 0 ? message : "网路错误";
                    if (!RuntimeHelpers.areEqual("", text)) {
                        EventBus.instance.post(new ViewActionRunnable(9, text));
                    }
                }
                return Unit.INSTANCE;
            // Roles 1, 2 and the default all take a View and differ only inside clickAction.
            case 1:
                clickAction((View) obj);
                return Unit.INSTANCE;
            case 2:
                clickAction((View) obj);
                return Unit.INSTANCE;
            default:
                clickAction((View) obj);
                return Unit.INSTANCE;
        }
    }

    public final void clickAction(View view) {
        switch (this.$handler) {
            case 1:
                PhotoCompressAction photoCompressAction = new PhotoCompressAction(this.activity);
                RuntimeHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, new PhotoSearchCoroutine(this.activity, photoCompressAction, null), 3);
                return;
            case 2:
                this.activity.finish();
                return;
            default:
                PhotoSearchActivity photoSearchActivity = this.activity;
                // Adds a quarter turn and wraps at 360, so 270 becomes 0; from any multiple of 90
                // the value cycles through 0, 90, 180 and 270. After that, showCropImage(true) is
                // called.
                photoSearchActivity.mRotation = (photoSearchActivity.mRotation + 90) % 360;
                photoSearchActivity.showCropImage(true);
                return;
        }
    }
}
