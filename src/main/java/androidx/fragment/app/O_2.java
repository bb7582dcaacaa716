package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.ai.tutor.ui.activity.PrivacyActivity;

/**
 * Back on the privacy screen: swallowed, so the screen can only be left by agreeing or
 * disagreeing.
 */
public final class O_2 extends OnBackPressedCallback {
    public final PrivacyActivity activity;

    public O_2(PrivacyActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
    }
}
