package listeners;

import android.view.View;

import app.cylenia.ImageLoadCallback;

/**
 * Click listener of the rich-text views. Kind 4: a loaded image of a CyleNiaView was tapped; the
 * view opens it (target is the ImageLoadCallback that placed the image).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                ImageLoadCallback callback = (ImageLoadCallback) target;
                callback.view.onImageClick(callback.imageView);
                return;
            }
            default:
                throw new IllegalStateException("unknown click kind " + kind);
        }
    }
}
