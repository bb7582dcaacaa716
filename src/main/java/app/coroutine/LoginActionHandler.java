/*
 * Carries out the login screen's click actions, chosen by mode. Mode 0 goes back through the
 * back-press dispatcher. Mode 1 hands the trimmed phone number to a SubmitTask under the view
 * model's scope, then sets resendEnabled and starts the countdown. Any other mode first requires
 * the agreement checkbox. If it is unchecked, the agreement prompt is shown and nothing is sent;
 * otherwise the trimmed phone and code go to a LoginCall together with a LoginResultHandler.
 */
package app.coroutine;

import android.text.Editable;
import android.view.View;

import databinding.ActivityLoginBinding;
import com.ai.tutor.ui.activity.LoginActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.jvm.internal.Lambda;
import app.tutor.request.CountdownViewModel;
import app.tutor.request.LoginCall;
import app.tutor.request.SubmitTask;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;

public final class LoginActionHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 is back, 1 sends a code, and every other value attempts login.
     */
    public final int mode;
    public final LoginActivity activity;

    public LoginActionHandler(LoginActivity loginActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every mode casts the argument to View and forwards it to handleClick. The cast fails for
        // any other type.
        switch (this.mode) {
            case 0:
                handleClick((View) obj);
                return unit;
            case 1:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }

    public final void handleClick(View view) {
        int i = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                loginActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                ActivityLoginBinding activityLoginBinding = loginActivity.binding;
                if (activityLoginBinding != null) {
                    Editable text = activityLoginBinding.phone.getText();
                    CharSequence trimToString = text != null ? StringsKt.trim(text) : null;
                    String phone = String.valueOf(trimToString);
                    // resendEnabled and the countdown are set once the p3_2.V call returns.
                    // Nothing in this method checks the task's result before doing so.
                    p3_2.V(ViewModelKt.getViewModelScope(loginActivity.getViewModel()), null, new SubmitTask(phone, null, null), 3);
                    loginActivity.getViewModel().resendEnabled = true;
                    loginActivity.startCountdown(false);
                    return;
                }
                p3_2.v0("mBinding");
                throw null;
            default:
                ActivityLoginBinding activityLoginBinding2 = loginActivity.binding;
                if (activityLoginBinding2 != null) {
                    // An unchecked agreement ends the click here, before any field is read.
                    // LoginCheckedListener hides the prompt again once the box is checked.
                    if (!activityLoginBinding2.agreementCheck.isChecked()) {
                        loginActivity.setAgreementVisible(true);
                        return;
                    }
                    ActivityLoginBinding activityLoginBinding3 = loginActivity.binding;
                    if (activityLoginBinding3 != null) {
                        Editable text2 = activityLoginBinding3.phone.getText();
                        CharSequence trimToString2 = text2 != null ? StringsKt.trim(text2) : null;
                        String phone2 = String.valueOf(trimToString2);
                        ActivityLoginBinding activityLoginBinding4 = loginActivity.binding;
                        if (activityLoginBinding4 != null) {
                            Editable text3 = activityLoginBinding4.code.getText();
                            CharSequence trimToString3 = text3 != null ? StringsKt.trim(text3) : null;
                            // Example: typing " 123456 " yields "123456". Phone and code go to
                            // LoginCall as trimmed, with no length check in this method.
                            String code = String.valueOf(trimToString3);
                            CountdownViewModel viewModel = loginActivity.getViewModel();
                            // Each login click builds a new handler bound to this activity and
                            // passes it into LoginCall.
                            LoginResultHandler loginResultHandler = new LoginResultHandler(loginActivity);
                            p3_2.V(ViewModelKt.getViewModelScope(viewModel), null, new LoginCall(phone2, code, loginResultHandler, null), 3);
                            return;
                        }
                        p3_2.v0("mBinding");
                        throw null;
                    }
                    p3_2.v0("mBinding");
                    throw null;
                }
                p3_2.v0("mBinding");
                throw null;
        }
    }
}
