/*
 * Receives the outcome of a login request for LoginActivity. On error it puts the message text
 * into loginErrorMsg. On success it clears the message session and calls clearAll on the app
 * database. It then opens MainActivity and finishes the login screen.
 */
package app.coroutine;

import android.content.Intent;
import android.view.View;

import databinding.ActivityLoginBinding;
import com.ai.tutor.ui.activity.LoginActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.business.model.LoginResp;

import app.chat.AppDatabaseHolder;
import app.chat.MessageRepository;
import w3.ErrorResult;

public final class LoginResultHandler {
    public final LoginActivity activity;

    public LoginResultHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void onLoginError(ErrorResult errorResult) {
        p3_2.k(errorResult, "e");
        // The error text is the server's message, else ErrorMessageSupplier's. It is set before
        // the message view is made visible.
        String message = p3_2.L(errorResult.message, ErrorMessageSupplier.ONE);
        LoginActivity loginActivity = this.activity;
        ActivityLoginBinding activityLoginBinding = loginActivity.binding;
        if (activityLoginBinding != null) {
            activityLoginBinding.loginErrorMsg.setText(message);
            ActivityLoginBinding activityLoginBinding2 = loginActivity.binding;
            if (activityLoginBinding2 != null) {
                View loginErrorMsg = activityLoginBinding2.loginErrorMsg;
                p3_2.j(loginErrorMsg, "loginErrorMsg");
                loginErrorMsg.setVisibility(0);
                return;
            }
            p3_2.v0("mBinding");
            throw null;
        }
        p3_2.v0("mBinding");
        throw null;
    }

    public final void onLoginSuccess(Object obj) {
        // Any value other than a LoginResp fails at this cast. The response's contents are not
        // read after the p3_2.k call.
        LoginResp loginResp = (LoginResp) obj;
        p3_2.k(loginResp, "data");
        // Both clears run before startActivity, so MainActivity is only launched after they
        // return.
        MessageRepository.Companion.clearSession();
        AppDatabaseHolder.Companion.requireDatabase().clearAll();
        LoginActivity loginActivity = this.activity;
        Intent intent = new Intent(loginActivity, MainActivity.class);
        loginActivity.startActivity(intent);
        // finish() closes the login screen after the new one starts, so Back from MainActivity
        // does not return to it.
        loginActivity.finish();
    }
}
