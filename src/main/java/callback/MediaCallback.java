/*
 * Runs when the avatar upload returns. Kind 1 casts the answer to the updated profile, copies its
 * avatar URL and user name into the shared login response and saves it. Then, if the activity is
 * still alive, it loads the locally picked image into the avatar as a circle. Any other kind
 * throws, so the constructor must be given kind 1.
 */
package callback;

import com.ai.tutor.model.UpdateProfileData;
import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.bumptech.glide.Glide;
import com.lx.business.model.LoginResp;
import com.luck.picture.lib.entity.LocalMedia;

import config.ServerConfig;
import kotlin.Unit;
import q4.Function1;
import r4.Lambda;

/**
 * Success callback of the avatar upload (kind 1, from AccountMediaUploadTask): the profile the
 * server answers replaces avatar and name in the saved login, and the page shows the picked image.
 */
public final class MediaCallback extends Lambda implements Function1 {
    public final AccountInfoActivity activity;
    public final int kind;
    public final LocalMedia media;

    public MediaCallback(AccountInfoActivity activity, int kind, LocalMedia media) {
        // Arity 1: invoke takes a single argument, the server's answer.
        super(1);
        this.activity = activity;
        this.kind = kind;
        this.media = media;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1: {
                UpdateProfileData data = (UpdateProfileData) obj;
                LoginResp loginResp = ServerConfig.getInstance().loginResp;
                loginResp.setAvatarUrl(data.getAvatarUrl());
                loginResp.setUserName(data.getUserName());
                ServerConfig.getInstance().saveLoginResp(loginResp);
                AccountInfoActivity activity = this.activity;
                // Glide.with rejects a destroyed activity, so the image load is skipped if the
                // answer arrives after the page has closed; the profile is saved either way.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Shows the picked file's local path rather than the uploaded URL.
                    Glide.with(activity).load(this.media.getAvailablePath()).circleCrop().placeholder(2131558421)
                            .into(activity.mBinding.avatar);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("MediaCallback kind " + this.kind + " has no block");
        }
    }
}
