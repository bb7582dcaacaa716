package app.camera;

import android.util.Log;

import com.lx.mathjax.core.AjLatexMath;

import dialogs.LogTag;
import logging.Logger2;

public final class CleanupTask implements Runnable {
    public final int kind;

    public CleanupTask(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0, 1 and 3 do nothing. Kind 2 only logs. Kind 4 sets the LaTeX colour and then falls
     * into the return. Every other kind dismisses the shared dialog.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2: {
                int token = ScreenFlashTask.token;
                Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                break;
            }
            case 4: {
                int initFlag = latex.LatexTheme.initFlag;
                AjLatexMath.setColor(-16777216);
            }
            // falls through
            case 3:
                return;
            default: {
                LogTag tag = Logger2.dialog;
                // The null check lets this run more than once. The reference is cleared so a
                // dismissed dialog is not kept.
                if (tag != null) {
                    tag.dismissAllowingStateLoss();
                }
                Logger2.dialog = null;
                return;
            }
        }
    }
}
