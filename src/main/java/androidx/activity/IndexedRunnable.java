package androidx.activity;

import android.widget.ProgressBar;

import com.ai.tutor.ui.activity.WebViewActivity;

/**
 * Merged app runnable; its work depends on the index it was made with.
 * 28: a second after a web page started loading, shows the progress bar if the page is still
 * loading (WebPageClient posts it, so quick pages never flash the bar).
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 28: {
                WebViewActivity activity = (WebViewActivity) this.target;
                if (activity.isFinishing() || activity.mBinding == null) {
                    return;
                }
                ProgressBar progressBar = activity.mBinding.quaternary;
                if (!activity.pendingExit && activity.pageIndex < 100) {
                    progressBar.setVisibility(android.view.View.VISIBLE);
                }
                return;
            }
            default:
                throw new IllegalStateException("IndexedRunnable index " + this.index + " has no work");
        }
    }
}
