package app.coroutine;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.ai.tutor.ui.activity.LoginActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.chip.Chip;

/**
 * Mode 0 reacts to the agreement checkbox on the login screen. Other modes forward to a Chip.
 */
public final class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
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
                // Only checking hides the agreement prompt. Unchecking leaves it as it is.
                if (z) {
                    loginActivity.setAgreementVisible(false);
                    return;
                }
                return;
            default:
                Chip chip = (Chip) callback;
                // The change goes to the chip's own listener field when one is set. Without one it
                // is ignored.
                if (chip.y != null) {
                    chip.y.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
