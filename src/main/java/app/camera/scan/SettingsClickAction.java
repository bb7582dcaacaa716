/*
 * Serves as one callback class for every item on the settings screen, with the int action picking
 * what happens. invoke casts its argument to View and routes it to onClick, which then branches.
 * Codes 1, 2, 4 and 5 open an activity, and 3 shows a confirm dialog whose listener is
 * ClearHistoryConfirmListener. Code 0 re-fires the username view's click. Any other code, which
 * SettingsFragment uses as 6 for share, sends a plain-text share intent.
 */
package app.camera.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import binding.SettingsBinding;
import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.ai.tutor.ui.activity.FeedbackActivity;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.ai.tutor.ui.activity.SettingsActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import app.dialog.HintDialog;
import app.dialog.HintParams;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsClickAction extends Lambda implements Function1 {
    /**
     * Set once in the constructor; codes outside 0 to 5 all fall into the default share branch.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickAction(SettingsFragment settingsFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Avatar taps are forwarded as a click on the username view, so they end in
                // whatever that view runs, which SettingsFragment sets to code 1, opening
                // AccountInfoActivity.
                SettingsBinding settingsBinding = settingsFragment.binding;
                // A null binding means the view was never created; the branch then ends by
                // throwing, and the click is not forwarded.
                if (settingsBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ((TextView) settingsBinding.username).performClick();
                return;
            }
            case 1:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), AccountInfoActivity.class));
                return;
            case 2:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), HistoryActivity.class));
                return;
            case 3: {
                FragmentActivity activity = settingsFragment.getActivity();
                // With no host activity, for example after the fragment has been detached, no
                // dialog is shown and the click is dropped.
                if (activity != null) {
                    int flag = HintDialog.DEFAULT;
                    HintParams params = new HintParams("删除聊天", "确定要删除所有历史聊天记录吗？");
                    HintDialog hintDialog = new HintDialog();
                    Bundle bundle = new Bundle();
                    // HintDialog receives its title and message through its arguments under this
                    // key, so the key must match the one HintDialog reads back.
                    bundle.putParcelable("hint_dialog_params", params);
                    hintDialog.setArguments(bundle);
                    // The callback is set on the instance directly, not stored in the arguments
                    // bundle.
                    hintDialog.callback = new ClearHistoryConfirmListener(settingsFragment);
                    hintDialog.show(activity);
                }
                return;
            }
            case 4:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), SettingsActivity.class));
                return;
            case 5:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), FeedbackActivity.class));
                return;
            default: {
                int i = SettingsFragment.DEFAULT_FLAG;
                settingsFragment.getClass();
                // If no app can take the share intent, startActivity throws; catching Throwable
                // keeps that from crashing the click, and the error is handed to p3_2.s.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The text shared is the literal "textMessage", not text taken from the
                    // screen.
                    intent.putExtra("android.intent.extra.TEXT", "textMessage");
                    intent.setType("text/plain");
                    settingsFragment.startActivity(intent);
                } catch (Throwable th) {
                    p3_2.s(th);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                onClick((View) obj);
                return unit;
            case 1:
                onClick((View) obj);
                return unit;
            case 2:
                onClick((View) obj);
                return unit;
            case 3:
                onClick((View) obj);
                return unit;
            case 4:
                onClick((View) obj);
                return unit;
            case 5:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
