/*
 * Holds the views of the account info screen as final fields, so callers reach them without
 * repeated lookups. It has no inflate or bind method: whoever builds it must look up every view
 * and pass them in constructor order. The fields keep whatever was passed, null included.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lx.business.widget.BaseTitleBar;

/** View binding of the account info screen (layout activity_account_info). */
public final class ActivityAccountInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView avatar;
    public final View modifyAvatar;
    public final TextView modifyAvatarLabel;
    public final View modifyNickname;
    public final TextView modifyNicknameLabel;
    public final TextView nickname;
    public final TextView nicknameHint;
    public final TextView phoneLabel;
    public final BaseTitleBar titleBar;

    /**
     * The arguments are stored unchecked, in the same order as the fields, and getRoot returns the
     * first one.
     */
    public ActivityAccountInfoBinding(ConstraintLayout root, ImageView avatar, View modifyAvatar,
            TextView modifyAvatarLabel, View modifyNickname, TextView modifyNicknameLabel, TextView nickname,
            TextView nicknameHint, TextView phoneLabel, BaseTitleBar titleBar) {
        this.root = root;
        this.avatar = avatar;
        this.modifyAvatar = modifyAvatar;
        this.modifyAvatarLabel = modifyAvatarLabel;
        this.modifyNickname = modifyNickname;
        this.modifyNicknameLabel = modifyNicknameLabel;
        this.nickname = nickname;
        this.nicknameHint = nicknameHint;
        this.phoneLabel = phoneLabel;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
