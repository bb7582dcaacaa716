package app.tutor.request;

import androidx.lifecycle.ViewModel;

/**
 * Holds countdown state for the resend button.
 */
public final class CountdownViewModel extends ViewModel {

    /**
     * Starts at 60 and is never reset here. Whatever counts it down must also restore it.
     */
    public int seconds = 60;
    public boolean resendEnabled;
}
