package app.tutor.explain;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

/**
 * Starts playback only when the target is neither busy nor stopped. busy is set before playNext,
 * so a repeated run does nothing. Both modes act the same way.
 */
public final class DelayedStartTask implements Runnable {
    public final int mode;
    public final ExplainPlayer target;

    public DelayedStartTask(ExplainPlayer target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ExplainPlayer target = this.target;
                p3_2.k(target, "this$0");
                if (!target.busy && !target.isStopped()) {
                    target.busy = true;
                    target.playNext();
                }
                break;
            }
            default: {
                ExplainPlayer target = this.target;
                if (!target.busy && !target.isStopped()) {
                    target.busy = true;
                    target.playNext();
                }
                break;
            }
        }
    }
}
