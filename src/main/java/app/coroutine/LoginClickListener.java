/*
 * Handles two login-screen clicks, chosen by mode. Mode 0 sets resendEnabled to false, drops
 * everything pending on the activity's handler, and clears the phone field. Any other mode flips
 * the agreement checkbox to the opposite state.
 */
package app.coroutine;

import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import databinding.ActivityLoginBinding;
import com.ai.tutor.ui.activity.LoginActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LoginActivity.DEFAULT_VALUE;
                p3_2.k(loginActivity, "this$0");
                loginActivity.getViewModel().resendEnabled = false;
                // With a null token, removeCallbacksAndMessages drops every pending callback and
                // message on this handler, whatever posted them.
                loginActivity.handler.removeCallbacksAndMessages(null);
                ActivityLoginBinding activityLoginBinding = loginActivity.binding;
                if (activityLoginBinding != null) {
                    Editable text = activityLoginBinding.phone.getText();
                    // A null Editable is left alone, so nothing is cleared.
                    if (text != null) {
                        text.clear();
                        return;
                    }
                    return;
                }
                p3_2.v0("mBinding");
                throw null;
            default:
                int i3 = LoginActivity.DEFAULT_VALUE;
                p3_2.k(loginActivity, "this$0");
                ActivityLoginBinding activityLoginBinding2 = loginActivity.binding;
                if (activityLoginBinding2 != null) {
                    CompoundButton agreementCheckBox = activityLoginBinding2.agreementCheck;
                    // Setting the inverse of the current state flips the box on each click.
                    agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
                    return;
                }
                p3_2.v0("mBinding");
                throw null;
        }
    }
}
