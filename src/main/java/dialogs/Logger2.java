package dialogs;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.FragmentManager;

import app.task.TaskRunner;

import java.util.UUID;

import loading.LoadingDialog;
import loading.LoadingDialogParams;

/**
 * Shows and hides the app's loading dialog. show() waits delayMs on the main thread before the
 * dialog appears (TaskRunner kind 25), so a quick request shows none; hide() with the key show()
 * returned cancels a pending show and dismisses the dialog on screen.
 */
public final class Logger2 {
    /** The loading dialog last shown, until it is dismissed. */
    public static LoadingDialog current;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Logger2() {
    }

    public static String show(FragmentManager manager, LoadingDialogParams params, long delayMs) {
        String key = UUID.randomUUID().toString();
        MAIN.postAtTime(new TaskRunner(manager, params, 25), key, SystemClock.uptimeMillis() + Math.max(0L, delayMs));
        return key;
    }

    public static void hide(String key) {
        MAIN.removeCallbacksAndMessages(key);
        MAIN.post(Logger2::dismiss);
    }

    public static void dismiss() {
        LoadingDialog dialog = current;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        current = null;
    }
}
