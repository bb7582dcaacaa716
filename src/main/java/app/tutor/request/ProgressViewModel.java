package app.tutor.request;

import androidx.lifecycle.ViewModel;

/**
 * Holds a progress value that starts at 0 and is only set from outside.
 */
public final class ProgressViewModel extends ViewModel {

    public int progress;
}
