/*
 * Inflates the login layout and collects its views into final fields. inflate is the only way to
 * build one. It creates the view tree with no parent, then the private constructor looks up each
 * child by id once and keeps the result for the life of the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;

/** View binding of the login screen (layout activity_login). */
public final class ActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView agreementHint;
    public final CheckBox agreementCheck;
    public final TextView agreementText;
    public final View arrowDown;
    public final View back;
    public final EditText code;
    public final TextView codeSentHint;
    public final TextView getCode;
    public final TextView login;
    public final TextView loginErrorMsg;
    public final EditText phone;
    public final View sendCode;

    /**
     * Each lookup's result is stored without a check, so a field is null when the inflated layout
     * has no view with that id. A caller notices only when it touches that field.
     */
    private ActivityLoginBinding(ConstraintLayout root) {
        this.root = root;
        agreementHint = ViewBindings.findChildViewById(root, R.id.agreementHint);
        agreementCheck = ViewBindings.findChildViewById(root, R.id.agreementCheck);
        agreementText = ViewBindings.findChildViewById(root, R.id.agreementText);
        arrowDown = ViewBindings.findChildViewById(root, R.id.arrowDown);
        back = ViewBindings.findChildViewById(root, R.id.back);
        code = ViewBindings.findChildViewById(root, R.id.code);
        codeSentHint = ViewBindings.findChildViewById(root, R.id.codeSentHint);
        getCode = ViewBindings.findChildViewById(root, R.id.getCode);
        login = ViewBindings.findChildViewById(root, R.id.login);
        loginErrorMsg = ViewBindings.findChildViewById(root, R.id.loginErrorMsg);
        phone = ViewBindings.findChildViewById(root, R.id.phone);
        sendCode = ViewBindings.findChildViewById(root, R.id.sendCode);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own top view,
        // which the cast expects to be a ConstraintLayout. No container's layout params are
        // applied at this point.
        return new ActivityLoginBinding((ConstraintLayout) inflater.inflate(R.layout.activity_login, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
