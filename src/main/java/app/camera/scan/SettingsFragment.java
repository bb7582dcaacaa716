/*
 * Builds the settings screen by hand. onCreateView inflates a layout, looks up each child by id
 * into a SettingsBinding, and fails naming the first id it cannot find. onViewCreated then pairs
 * each item with a SettingsClickAction code or EmptyClickAction, and gives the three group layouts
 * one shared rounded white background. onResume refreshes the avatar and user name from
 * ServerConfig's login response each time the screen returns. The binding field is filled only in
 * onCreateView, so the other two callbacks depend on it running first.
 */
package app.camera.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import binding.SettingsBinding;
import com.ai.tutor.R;
import com.ai.tutor.ui.widget.SettingsItemView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.lx.business.model.LoginResp;
import config.ServerConfig;
import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;
import androidx.viewbinding.ViewBindings;

public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until onCreateView succeeds; every later access checks it and throws if it is still
     * null.
     */
    public SettingsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        p3_2.k(inflater, "inflater");
        // The number is a layout resource id; attachToRoot is false because the fragment, not this
        // method, adds the view to container.
        View inflate = inflater.inflate(2131427397, container, false);
        // i always holds the id being looked up at that moment. A failed lookup drops out of the
        // nested ifs with i still set. Example: if R.id.history is absent, the chain stops at that
        // lookup and the exception message names the history resource.
        int i = R.id.avatar;
        ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.avatar);
        if (avatarView != null) {
            i = R.id.collect;
            SettingsItemView collectView = (SettingsItemView) ViewBindings.findChildViewById(inflate, R.id.collect);
            if (collectView != null) {
                i = R.id.del_message;
                SettingsItemView delMessageView = (SettingsItemView) ViewBindings.findChildViewById(inflate, R.id.del_message);
                if (delMessageView != null) {
                    i = R.id.feedback;
                    SettingsItemView feedbackView = (SettingsItemView) ViewBindings.findChildViewById(inflate, R.id.feedback);
                    if (feedbackView != null) {
                        i = R.id.history;
                        SettingsItemView historyView = (SettingsItemView) ViewBindings.findChildViewById(inflate, R.id.history);
                        if (historyView != null) {
                            i = R.id.settings;
                            SettingsItemView settingsView = (SettingsItemView) ViewBindings.findChildViewById(inflate, R.id.settings);
                            if (settingsView != null) {
                                i = R.id.settings1;
                                LinearLayout settings1Layout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.settings1);
                                if (settings1Layout != null) {
                                    i = R.id.settings2;
                                    LinearLayout settings2Layout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.settings2);
                                    if (settings2Layout != null) {
                                        i = R.id.settings3;
                                        LinearLayout settings3Layout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.settings3);
                                        if (settings3Layout != null) {
                                            i = R.id.share_app;
                                            SettingsItemView shareAppView = (SettingsItemView) ViewBindings.findChildViewById(inflate, R.id.share_app);
                                            if (shareAppView != null) {
                                                i = R.id.username;
                                                TextView usernameView = (TextView) ViewBindings.findChildViewById(inflate, R.id.username);
                                                if (usernameView != null) {
                                                    // The layout's root must itself be a
                                                    // NestedScrollView, or this cast throws
                                                    // ClassCastException.
                                                    NestedScrollView nestedScrollView = (NestedScrollView) inflate;
                                                    SettingsBinding newBinding = new SettingsBinding();
                                                    newBinding.root = nestedScrollView;
                                                    newBinding.avatar = avatarView;
                                                    newBinding.collect = collectView;
                                                    newBinding.delMessage = delMessageView;
                                                    newBinding.feedback = feedbackView;
                                                    newBinding.history = historyView;
                                                    newBinding.settings = settingsView;
                                                    newBinding.settings1 = settings1Layout;
                                                    newBinding.settings2 = settings2Layout;
                                                    newBinding.settings3 = settings3Layout;
                                                    newBinding.shareApp = shareAppView;
                                                    newBinding.username = usernameView;
                                                    // Only stored once every lookup has succeeded, so a
                                                    // partly built binding is never exposed.
                                                    this.binding = newBinding;
                                                    p3_2.j(nestedScrollView, "getRoot(...)");
                                                    return nestedScrollView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id in i into a
        // readable name for the message.
        String str = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The binding null check lets onResume do nothing if the view was never built, instead of
        // throwing.
        if (this.binding != null) {
            // Read on every resume, so changes to the stored login response, such as a new avatar
            // or name, show up when the user comes back.
            LoginResp loginResp = ServerConfig.getInstance().loginResp;
            // Glide is bound to this fragment's lifecycle. It crops the avatar to a circle and
            // shows the given drawable resource until the image loads.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(this).load(loginResp.getAvatarUrl()).circleCrop()).placeholder(2131558421);
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding == null) {
                p3_2.v0("mBinding");
                throw null;
            }
            requestBuilder.into((ShapeableImageView) settingsBinding.avatar);
            SettingsBinding usernameBinding = this.binding;
            if (usernameBinding != null) {
                ((TextView) usernameBinding.username).setText(loginResp.getUserName());
            } else {
                p3_2.v0("mBinding");
                throw null;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        p3_2.k(view, "view");
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        ShapeableImageView avatar = (ShapeableImageView) settingsBinding.avatar;
        p3_2.j(avatar, "avatar");
        // Code 0 forwards the avatar click to the username view, so both views end up opening the
        // account info screen.
        I3_2.a0(avatar, new SettingsClickAction(this, 0));
        SettingsBinding usernameBinding = this.binding;
        if (usernameBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        TextView username = (TextView) usernameBinding.username;
        p3_2.j(username, "username");
        // Code 1 starts AccountInfoActivity.
        I3_2.a0(username, new SettingsClickAction(this, 1));
        // The corner spec comes from the value 8 through p3_2.G and p3_2.r, and becomes the
        // corners of the white fill below.
        CornerSpec corners = p3_2.r((int) p3_2.G(8));
        // One DrawableSpec instance is built here and handed to all three group layouts, so a
        // change to it affects each of them.
        DrawableSpec divider = new SolidColorSpec("#FFFFFF");
        divider.wrapped = corners;
        SettingsBinding settings1Binding = this.binding;
        if (settings1Binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        LinearLayout settings1 = (LinearLayout) settings1Binding.settings1;
        p3_2.j(settings1, "settings1");
        p3_2.h0(settings1, divider);
        SettingsBinding settings2Binding = this.binding;
        if (settings2Binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        LinearLayout settings2 = (LinearLayout) settings2Binding.settings2;
        p3_2.j(settings2, "settings2");
        p3_2.h0(settings2, divider);
        SettingsBinding settings3Binding = this.binding;
        if (settings3Binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        LinearLayout settings3 = (LinearLayout) settings3Binding.settings3;
        p3_2.j(settings3, "settings3");
        p3_2.h0(settings3, divider);
        SettingsBinding historyBinding = this.binding;
        if (historyBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        SettingsItemView history = (SettingsItemView) historyBinding.history;
        p3_2.j(history, "history");
        // Code 2 starts HistoryActivity.
        I3_2.a0(history, new SettingsClickAction(this, 2));
        SettingsBinding collectBinding = this.binding;
        if (collectBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        SettingsItemView collect = (SettingsItemView) collectBinding.collect;
        p3_2.j(collect, "collect");
        // The collect item gets the shared no-op action, so it reacts to nothing beyond the cast
        // in invoke.
        I3_2.a0(collect, EmptyClickAction.INSTANCE);
        SettingsBinding delMessageBinding = this.binding;
        if (delMessageBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        SettingsItemView delMessage = (SettingsItemView) delMessageBinding.delMessage;
        p3_2.j(delMessage, "delMessage");
        // Code 3 shows the delete-history confirm dialog, and accepting it dispatches the
        // repository task in ClearHistoryConfirmListener.
        I3_2.a0(delMessage, new SettingsClickAction(this, 3));
        SettingsBinding settingsItemBinding = this.binding;
        if (settingsItemBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        SettingsItemView settings = (SettingsItemView) settingsItemBinding.settings;
        p3_2.j(settings, "settings");
        // Code 4 starts SettingsActivity.
        I3_2.a0(settings, new SettingsClickAction(this, 4));
        SettingsBinding feedbackBinding = this.binding;
        if (feedbackBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        SettingsItemView feedback = (SettingsItemView) feedbackBinding.feedback;
        p3_2.j(feedback, "feedback");
        // Code 5 starts FeedbackActivity.
        I3_2.a0(feedback, new SettingsClickAction(this, 5));
        SettingsBinding shareAppBinding = this.binding;
        if (shareAppBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        SettingsItemView shareApp = (SettingsItemView) shareAppBinding.shareApp;
        p3_2.j(shareApp, "shareApp");
        // Code 6 has no case of its own in SettingsClickAction, so it runs the default branch and
        // sends the share intent.
        I3_2.a0(shareApp, new SettingsClickAction(this, 6));
    }
}
