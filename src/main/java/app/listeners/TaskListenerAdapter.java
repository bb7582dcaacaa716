package app.listeners;

import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import app.callbacks.RecognitionCallback;

/**
 * Text-recognition listeners of the photo-search screen, told apart by kind: 18 hands the found
 * text to a RecognitionCallback; 19 takes a failure and shows the crop frame over the whole photo.
 */
public final class TaskListenerAdapter implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final Object target;

    public TaskListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.kind == 18) {
            ((RecognitionCallback) this.target).invoke((Text) result);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        if (this.kind == 19) {
            PhotoSearchActivity activity = (PhotoSearchActivity) this.target;
            activity.mCropRect = null;
            activity.showCropImage(true);
        }
    }
}
