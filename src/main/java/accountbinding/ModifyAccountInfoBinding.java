/*
 * Inflates the modify-account-info layout and resolves its four child views up front, handing them
 * to the private constructor. Every lookup goes through require, so a layout that lacks any of the
 * ids fails at inflate time with a message naming the missing resource, rather than leaving a null
 * field.
 */
package accountbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;
import com.lx.business.widget.BaseTitleBar;

/** View binding of the modify-account-info screen (layout activity_modify_account_info). */
public final class ModifyAccountInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView clear;
    public final TextView confirm;
    public final EditText editText;
    public final BaseTitleBar titleBar;

    private ModifyAccountInfoBinding(ConstraintLayout root, TextView clear, TextView confirm, EditText editText,
            BaseTitleBar titleBar) {
        this.root = root;
        this.clear = clear;
        this.confirm = confirm;
        this.editText = editText;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ModifyAccountInfoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_modify_account_info, null, false);
        return new ModifyAccountInfoBinding((ConstraintLayout) view,
                require(view, R.id.clear), require(view, R.id.confirm), require(view, R.id.editText),
                require(view, R.id.titleBar));
    }

    /**
     * T is inferred from the caller's target type, so a view that has the right id but the wrong
     * class fails with ClassCastException at the call site, not inside this method.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
