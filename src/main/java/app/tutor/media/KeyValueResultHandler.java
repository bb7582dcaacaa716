/*
 * Reports the outcome of an image compression to a key/value callback. On success it pairs the
 * source path with the compressed file's absolute path, and on error it pairs the message with
 * null. The mode from the constructor picks a switch branch, but both branches of each method do
 * the same thing, so its value does not change what the listener receives.
 */
package app.tutor.media;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

public final class KeyValueResultHandler implements OnNewCompressListener {
    public final int mode;
    public final OnKeyValueResultCallbackListener listener;

    public KeyValueResultHandler(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener, int mode) {
        this.mode = mode;
        this.listener = onKeyValueResultCallbackListener;
    }

    /** Compression started: the listener is told only of its file or its failure. */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String source, File file) {
        // This stays empty when the file or its path is null, so the listener then receives the
        // source with an empty string rather than null.
        String compressedPath = "";
        int currentMode = mode;
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = listener;
        switch ( currentMode ) {
            case 0:
                // With no listener the compressed file is produced but not reported anywhere.
                if ( onKeyValueResultCallbackListener != null ) {
                    String absolutePath = null;
                    if ( file != null ) {
                        absolutePath = file.getAbsolutePath();
                    }
                    if ( absolutePath != null ) {
                        compressedPath = absolutePath;
                    }
                    onKeyValueResultCallbackListener.onCallback( source, compressedPath );
                    return;
                }
                return;
            default:
                if ( onKeyValueResultCallbackListener != null ) {
                    String absolutePath2 = null;
                    if ( file != null ) {
                        absolutePath2 = file.getAbsolutePath();
                    }
                    if ( absolutePath2 != null ) {
                        compressedPath = absolutePath2;
                    }
                    onKeyValueResultCallbackListener.onCallback( source, compressedPath );
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(String msg, Throwable error) {
        int currentMode = mode;
        OnKeyValueResultCallbackListener converter = listener;
        switch ( currentMode ) {
            case 0:
                // On error the key is the error message rather than the source path, and the value
                // is null, so a null value marks the failure for the listener.
                converter.onCallback( msg, null );
                return;
            default:
                converter.onCallback( msg, null );
                return;
        }
    }
}
