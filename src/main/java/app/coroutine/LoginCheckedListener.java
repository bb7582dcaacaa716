/*
 * Hides the login screen's agreement prompt once the agreement box becomes checked.
 */
package app.coroutine;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.ai.tutor.ui.activity.LoginActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

/**
 * Mode 0 reacts to the agreement checkbox on the login screen.
 */
public final class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback so one field can hold the owner. Mode 0 casts it to
     * LoginActivity, and any other type fails at that cast.
     */
    public final KeyEvent.Callback target;

    public LoginCheckedListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) callback;
                int i2 = LoginActivity.DEFAULT_VALUE;
                p3_2.k(loginActivity, "this$0");
                // Unchecking leaves the prompt as it is. LoginActionHandler is what shows it, when
                // login is tried with the box unchecked.
                if (z) {
                    loginActivity.setAgreementVisible(false);
                    return;
                }
                return;
            default:
                // Other modes (a Material Chip's own listener) are in ChipCheckedListener.
                return;
        }
    }
}
