/*
 * Runs a stored Function0 on whichever thread runs it; MessageTask posts kind 0 to the main
 * handler so that its completion block runs there.
 */
package app.chat;

import kotlin.jvm.functions.Function0;

import com.ai.tutor.ui.activity.SchemeDispatchActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class CallbackRunnable implements Runnable {
    /**
     * Only picks the label passed to p3_2.k before the call; every branch invokes action the same
     * way, and kinds other than 0 and 1 take the default branch.
     */
    public final int kind;
    public final Function0 action;

    public CallbackRunnable(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Function0 action = this.action;
        switch (i) {
            case 0:
                p3_2.k(action, "$block");
                action.invoke();
                break;
            case 1:
                {
                    String tag = SchemeDispatchActivity.TAG;
                    p3_2.k(action, "$goExplain");
                    action.invoke();
                    break;
                }
            default:
                p3_2.k(action, "$callback");
                action.invoke();
                break;
        }
    }
}
