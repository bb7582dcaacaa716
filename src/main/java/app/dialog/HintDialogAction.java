/*
 * Click handler for the two HintDialog buttons, chosen by mode. Mode 0 only dismisses the dialog.
 * Any other mode dismisses it and then calls the dialog's callback onConfirm, if one is set.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HintDialogAction extends Lambda implements Function1 {

    /**
     * 0 for the negative button and any other value for the positive one; it is read on each
     * invoke.
     */
    public final int mode;
    public final HintDialog dialog;

    public HintDialogAction(HintDialog hintDialog, int i) {
        super(1);
        this.mode = i;
        this.dialog = hintDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view passed in is ignored. The outcome depends only on mode, and Unit is
        // returned on every path.
        Unit unit = Unit.INSTANCE;
        HintDialog hintDialog = this.dialog;
        int i = this.mode;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        hintDialog.dismissAllowingStateLoss();
                        break;
                    default:
                        hintDialog.dismissAllowingStateLoss();
                        // The callback is read at click time, after dismissal has been requested.
                        // A null callback means the click only closes the dialog.
                        DialogCallback dialogCallback = hintDialog.callback;
                        if (dialogCallback != null) {
                            dialogCallback.onConfirm();
                            break;
                        }
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        hintDialog.dismissAllowingStateLoss();
                        break;
                    default:
                        hintDialog.dismissAllowingStateLoss();
                        DialogCallback dialogCallback2 = hintDialog.callback;
                        if (dialogCallback2 != null) {
                            dialogCallback2.onConfirm();
                            break;
                        }
                        break;
                }
                return unit;
        }
    }
}
