package app.camera;

import com.lx.mathjax.core.AjLatexMath;

import dialogs.Logger2;
import loading.LoadingDialog;

public final class CleanupTask implements Runnable {
    public final int kind;

    public CleanupTask(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0, 1, 2 and 3 do nothing here. Kind 4 sets the LaTeX colour and then falls
     * into the return. Every other kind dismisses the shared dialog.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2: {
                // Its CameraX flash log moved to CleanupTaskLibraryCases.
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
                LoadingDialog tag = Logger2.current;
                // The null check lets this run more than once. The reference is cleared so a
                // dismissed dialog is not kept.
                if (tag != null) {
                    tag.dismissAllowingStateLoss();
                }
                Logger2.current = null;
                return;
            }
        }
    }
}
