/*
 * Inflates the settings screen and binds its title bar, three settings rows and the logout text.
 * inflate first checks that all five child ids are present and throws before building anything
 * when one is missing. It then looks each one up again for the private constructor, so a built
 * binding holds no null view.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;
import com.ai.tutor.ui.widget.SettingsItemView;
import com.lx.business.widget.BaseTitleBar;

/** Binding of the settings screen's layout (activity_settings). */
public final class SettingsBinding {
    public final ConstraintLayout root;
    public final BaseTitleBar titleBar;
    public final SettingsItemView aboutApp;
    public final SettingsItemView delAccount;
    public final TextView logout;
    public final SettingsItemView userAgreement;

    private SettingsBinding(ConstraintLayout root, BaseTitleBar titleBar, SettingsItemView aboutApp,
            SettingsItemView delAccount, TextView logout, SettingsItemView userAgreement) {
        this.root = root;
        this.titleBar = titleBar;
        this.aboutApp = aboutApp;
        this.delAccount = delAccount;
        this.logout = logout;
        this.userAgreement = userAgreement;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so whoever adds the root to a
        // window or parent gives it its layout params.
        View view = inflater.inflate(R.layout.activity_settings, null, false);
        // The order matches the constructor's view parameters after root.
        int[] ids = {R.id.titleBar, R.id.about_app, R.id.del_account, R.id.logout, R.id.user_agreement};
        for (int id : ids) {
            // The first missing id ends the loop. getResourceName puts the full name, in the form
            // package:id/name, into the message.
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // The root must be a ConstraintLayout and each view found must match its parameter's type,
        // or a ClassCastException is thrown here.
        return new SettingsBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.titleBar),
                ViewBindings.findChildViewById(view, R.id.about_app),
                ViewBindings.findChildViewById(view, R.id.del_account),
                ViewBindings.findChildViewById(view, R.id.logout),
                ViewBindings.findChildViewById(view, R.id.user_agreement));
    }
}
