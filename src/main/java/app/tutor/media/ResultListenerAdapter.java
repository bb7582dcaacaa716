/*
 * Passes the picture selector's result list straight on to a MediaResultCallback. Both mode
 * branches act alike, and a null callback drops the result. The callback is cast to
 * ActivityResultDispatcher, so any other MediaResultCallback implementation would throw
 * ClassCastException.
 */
package app.tutor.media;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import picker.MediaResultCallback;
import app.coroutine.ActivityResultDispatcher;

public final class ResultListenerAdapter implements OnResultCallbackListener {

    public final int mode;
    public final MediaResultCallback callback;

    public ResultListenerAdapter(MediaResultCallback resultCallback, int mode ) {
        this.mode = mode;
        this.callback = resultCallback;
    }

    /**
     * Cancelling the picker sends nothing, so the callback hears only about completed selections.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList result) {
        int currentMode = mode;
        MediaResultCallback resultCallback = callback;
        switch ( currentMode ) {
            case 0:
                p3_2.k( result, "result" );
                if ( resultCallback != null ) {
                    ((ActivityResultDispatcher) resultCallback).onResult( result );
                    return;
                }
                return;
            default:
                p3_2.k( result, "result" );
                if ( resultCallback != null ) {
                    ((ActivityResultDispatcher) resultCallback).onResult( result );
                    return;
                }
                return;
        }
    }
}
