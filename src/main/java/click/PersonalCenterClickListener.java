/*
 * Opens the personal-center screen that matches the row code, by class name under
 * com.ai.tutor.ui.activity, using the host view's context. Codes 0 to 5 each pick an activity.
 * Every other code, 6 and negatives included, opens a share chooser for a plain-text message
 * instead.
 */
package click;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The personal center's rows: 0 account info, 1 weekly reports, 2 orders, 3 VIP center,
 * 4 settings, 5 feedback, 6 share the app.
 */
public final class PersonalCenterClickListener implements Function1<View, Unit> {
    public final View host;
    public final int code;

    public PersonalCenterClickListener(View host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public Unit invoke(View view) {
        // Starts activities from the host's context, not the clicked view's; the view argument is
        // not read.
        Context context = host.getContext();
        String target;
        switch (code) {
            case 0: target = "AccountInfoActivity"; break;
            case 1: target = "MyZhouBActivity"; break;
            case 2: target = "MyOrdersActivity"; break;
            case 3: target = "VipCenterActivity"; break;
            case 4: target = "SettingsActivity"; break;
            case 5: target = "FeedbackActivity"; break;
            default:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "textMessage");
                context.startActivity(Intent.createChooser(share, null));
                return Unit.INSTANCE;
        }
        // Resolved by name only at click time, so a name with no matching activity surfaces then,
        // as ActivityNotFoundException from startActivity.
        context.startActivity(new Intent().setClassName(context, "com.ai.tutor.ui.activity." + target));
        return Unit.INSTANCE;
    }
}
