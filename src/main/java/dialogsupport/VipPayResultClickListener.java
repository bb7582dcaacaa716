/*
 * Click handler for VipPayResultDialog, chosen by kind. Every click dismisses the dialog first.
 * Only kind 2 after a failed payment, with a PayHelper present, then calls PayHelper.retry.
 */
package dialogsupport;

import com.ai.tutor.ui.dialog.VipPayResultDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.PayHelper;

/** The payment result dialog's buttons: 0 close, 1 negative, 2 positive (after a failure: pay again). */
public final class VipPayResultClickListener implements Function1<Object, Unit> {
    public final VipPayResultDialog dialog;
    public final int kind;

    public VipPayResultClickListener(VipPayResultDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object view) {
        dialog.dismissAllowingStateLoss();
        // A null dialogParams, a null payHelper or a successful payment makes kind 2 just close,
        // like the other kinds.
        if (kind == 2 && dialog.dialogParams != null && !dialog.dialogParams.success && dialog.payHelper != null) {
            PayHelper.retry(dialog.payHelper);
        }
        return Unit.INSTANCE;
    }
}
