package callback;

import androidx.fragment.app.FragmentActivity;

import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.List;

import app.camera.ImageCompressEngine;
import app.coroutine.ActivityResultDispatcher;
import app.tutor.media.ResultListenerAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Merged answer to a runtime-permission request, chosen by kind.
 * 9: camera for the avatar (AccountInfoActivity): once granted the camera opens, its photo going
 * to the page's picker dispatcher, as when the permission was already held (PhotoSheetAction).
 * 18, 19: microphone for a voice question: the grant is kept by the system, and the next press
 * records once it is held.
 * 20: camera page: once granted, onGranted runs (it hides the prompt and binds the camera).
 */
public final class RequestCallbacks implements RequestCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public RequestCallbacks(int kind) {
        this(null, kind, null);
    }

    public RequestCallbacks(int kind, Object target) {
        this(target, kind, null);
    }

    public RequestCallbacks(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        switch (this.kind) {
            case 9: {
                if (!allGranted) {
                    return;
                }
                AccountInfoActivity activity = (AccountInfoActivity) this.target;
                File dir = activity.getExternalFilesDir("Pictures");
                PictureSelector.create((FragmentActivity) activity).openCamera(SelectMimeType.ofImage())
                        .setOutputCameraDir(dir != null ? dir.getAbsolutePath() : "")
                        .setCompressEngine(new ImageCompressEngine(21))
                        .forResult(new ResultListenerAdapter((ActivityResultDispatcher) this.extra, 0));
                return;
            }
            case 18:
            case 19:
                return;
            case 20:
                if (allGranted) {
                    ((Function0) this.target).invoke();
                }
                return;
            default:
                throw new IllegalStateException("RequestCallbacks kind " + this.kind + " has no block");
        }
    }
}
