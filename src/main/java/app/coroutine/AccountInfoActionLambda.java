/*
 * Handles the two click actions of the account-info screen as one Kotlin function object, with
 * kind choosing the action. Kind 0 opens a photo picker dialog whose host holds the activity. Any
 * other kind starts the edit screen with parameters for the nickname field. invoke casts its
 * argument to View and forwards it to handleClick for every kind, returning Unit.
 */
package app.coroutine;

import android.content.Intent;
import android.view.View;

import app.dialog.PhotoPickerDialog;
import com.ai.tutor.model.ModifyAccountInfoParams;
import com.ai.tutor.model.ModifyAccountInfoType;
import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.ai.tutor.ui.activity.ModifyAccountInfoActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccountInfoActionLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction. 0 selects the photo picker, and every other value selects the
     * nickname edit screen.
     */
    public final int kind;
    public final AccountInfoActivity activity;

    public AccountInfoActionLambda(AccountInfoActivity activity, int kind) {
        // Arity 1 matches Function1, since invoke takes the clicked view.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    public final void handleClick(View view) {
        int kind = this.kind;
        AccountInfoActivity activity = this.activity;
        switch (kind) {
            case 0: {
                PhotoPickerDialog dialog = new PhotoPickerDialog();
                dialog.host = new AccountInfoHolder(activity);
                p3_2.k(activity, "activity");
                // The dialog is shown only when I3_2.G returns false and the fragment manager has
                // not saved its state. In any other case the click does nothing.
                if (!I3_2.G(activity) && !activity.getSupportFragmentManager().isStateSaved()) {
                    try {
                        // showNow commits at once. Any Throwable from it is handed to p3_2.s and
                        // the click ends without rethrowing.
                        dialog.showNow(activity.getSupportFragmentManager(), "ChoosePhotoDialog");
                        return;
                    } catch (Throwable th) {
                        p3_2.s(th);
                        return;
                    }
                }
                return;
            }
            default: {
                Intent intent = new Intent(activity, ModifyAccountInfoActivity.class);
                // The NICKNAME type is fixed here, so every non-zero kind opens the same edit
                // screen with the same parameters.
                intent.putExtra("modify_account_info_params",
                        new ModifyAccountInfoParams(ModifyAccountInfoType.NICKNAME));
                activity.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                handleClick((View) o);
                return unit;
            }
            default: {
                handleClick((View) o);
                return unit;
            }
        }
    }
}
