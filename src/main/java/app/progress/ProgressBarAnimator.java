package app.progress;

import android.widget.ProgressBar;

/** Moves a progress bar to a new value with the platform's animation (API 24+). */
public final class ProgressBarAnimator {
    private ProgressBarAnimator() {
    }

    public static void animateProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress, true);
    }
}
