package n;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.tutor.R;
import com.ai.tutor.ui.widget.PersonalCenterFunView;
import com.lx.business.widget.BaseTitleBar;

/** Binding of R.layout.activity_personal_center: title bar, avatar, user name and the rows. */
public final class PersonalCenterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BaseTitleBar titleBar;
    public final ImageView avatar;
    public final TextView username;
    public final PersonalCenterFunView funView;

    private PersonalCenterBinding(ConstraintLayout root) {
        this.root = root;
        this.titleBar = root.findViewById(R.id.titleBar);
        this.avatar = root.findViewById(R.id.avatar);
        this.username = root.findViewById(R.id.username);
        this.funView = root.findViewById(R.id.funView);
    }

    public static PersonalCenterBinding inflate(LayoutInflater inflater) {
        return new PersonalCenterBinding((ConstraintLayout) inflater.inflate(R.layout.activity_personal_center, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
