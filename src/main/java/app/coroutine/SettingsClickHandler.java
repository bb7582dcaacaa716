/*
 * Click handler for the settings screen: $handler 0 opens AboutAppActivity, and any other value
 * shows a HintDialog built from a fixed title and message. Neither role reads the clicked View.
 */
package app.coroutine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ai.tutor.ui.activity.AboutAppActivity;
import com.ai.tutor.ui.activity.SettingsActivity;

import app.callback.DialogCallback;
import app.dialog.HintDialog;
import app.dialog.HintParams;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsClickHandler extends Lambda implements Function1 {
    public final int $handler;
    public final SettingsActivity activity;

    public SettingsClickHandler(SettingsActivity settingsActivity, int i) {
        super(1);
        this.$handler = i;
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$handler) {
            case 0:
                clickAction((View) obj);
                return Unit.INSTANCE;
            default:
                clickAction((View) obj);
                return Unit.INSTANCE;
        }
    }

    public final void clickAction(View view) {
        switch (this.$handler) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) AboutAppActivity.class));
                return;
            default:
                SettingsActivity settingsActivity = this.activity;
                HintParams hintParams = new HintParams("注销账号", "确定要注销该账号？注销后不可恢复");
                HintDialog hintDialog = new HintDialog();
                Bundle bundle = new Bundle();
                // The params go into the arguments bundle under hint_dialog_params, and
                // setArguments runs before show, so the bundle is attached before the dialog
                // appears.
                bundle.putParcelable("hint_dialog_params", hintParams);
                hintDialog.setArguments(bundle);
                // A new DialogCallback is assigned straight to the callback field, and the
                // dialog's response is handled there.
                hintDialog.callback = new DialogCallback();
                hintDialog.show(settingsActivity);
                return;
        }
    }
}
