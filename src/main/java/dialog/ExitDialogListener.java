/*
 * Click handler for the exit dialog's buttons, created with a kind. Every click dismisses the
 * dialog; only kind 1 then calls ActivityNavigator with the dialog's activity.
 */
package dialog;

import android.view.View;

import com.ai.tutor.ui.dialog.ExitPlainDialog;

import app.vision2.ActivityNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The exit dialog's buttons: 0 stay (the dialog closes), 1 leave the app. */
public final class ExitDialogListener implements Function1<View, Unit> {
    public final ExitPlainDialog dialog;
    public final int kind;

    public ExitDialogListener(ExitPlainDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        dialog.dismissAllowingStateLoss();
        // requireActivity() throws when the dialog is not attached, so the null check guards it
        // and a detached dialog just closes. Any kind other than 1 only closes.
        if (kind == 1 && dialog.getActivity() != null) {
            ActivityNavigator.navigate(dialog.requireActivity());
        }
        return Unit.INSTANCE;
    }
}
