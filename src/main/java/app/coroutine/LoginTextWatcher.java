/*
 * Reacts to edits in the login screen's phone and code fields, chosen by mode. Mode 0 hides the
 * sendCode view when the trimmed phone is empty, and enables sending a code only at exactly 11
 * characters. It also resets the getCode label and refreshes the login button. Any other mode
 * hides the soft keyboard when the trimmed code is exactly 6 characters, and then refreshes the
 * login button. Both modes read the binding's fields, not the Editable passed in.
 */
package app.coroutine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import databinding.ActivityLoginBinding;
import com.ai.tutor.ui.activity.LoginActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.text.StringsKt;

public final class LoginTextWatcher implements TextWatcher {
    public final int mode;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only mode 0 changes these. length goes to setVisibility, where 0 is View.VISIBLE and 8
        // is View.GONE.
        boolean z = true;
        int length = 0;
        switch (this.mode) {
            case 0:
                LoginActivity loginActivity = this.activity;
                ActivityLoginBinding activityLoginBinding = loginActivity.binding;
                if (activityLoginBinding != null) {
                    Editable text = activityLoginBinding.phone.getText();
                    CharSequence trimToString = text != null ? StringsKt.trim(text) : null;
                    String valueOf = String.valueOf(trimToString);
                    ActivityLoginBinding activityLoginBinding2 = loginActivity.binding;
                    if (activityLoginBinding2 == null) {
                        p3_2.v0("mBinding");
                        throw null;
                    }
                    View phoneClear = activityLoginBinding2.sendCode;
                    p3_2.j(phoneClear, "phoneClear");
                    // Example: an empty phone gives 8 and hides the view. "138" gives 0, shows it,
                    // and leaves sending disabled. Exactly 11 characters enable sending.
                    if (valueOf.length() == 0) {
                        length = 8;
                    }
                    phoneClear.setVisibility(length);
                    if (valueOf.length() != 11) {
                        z = false;
                    }
                    ActivityLoginBinding activityLoginBinding3 = loginActivity.binding;
                    if (activityLoginBinding3 != null) {
                        // The label is reset on every phone edit, whatever the length.
                        activityLoginBinding3.getCode.setText("发送验证码");
                        loginActivity.setSendCodeEnabled(z);
                        loginActivity.updateLoginButton();
                        return;
                    }
                    p3_2.v0("mBinding");
                    throw null;
                }
                p3_2.v0("mBinding");
                throw null;
            default:
                LoginActivity loginActivity2 = this.activity;
                ActivityLoginBinding activityLoginBinding4 = loginActivity2.binding;
                if (activityLoginBinding4 != null) {
                    Editable text2 = activityLoginBinding4.code.getText();
                    CharSequence trimToString2 = text2 != null ? StringsKt.trim(text2) : null;
                    // Only exactly 6 characters hides the keyboard; 5 or 7 do not.
                    if (String.valueOf(trimToString2).length() == 6) {
                        Object systemService = loginActivity2.getSystemService("input_method");
                        // The cast happens only when the service is an InputMethodManager. The
                        // keyboard is hidden only when both the manager and a focused view exist,
                        // and 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                        InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        View currentFocus = loginActivity2.getCurrentFocus();
                        if (currentFocus != null && manager != null) {
                            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                        }
                    }
                    // Runs on every code edit, whatever the length.
                    loginActivity2.updateLoginButton();
                    return;
                }
                p3_2.v0("mBinding");
                throw null;
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
