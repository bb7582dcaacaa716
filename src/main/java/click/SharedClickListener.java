/*
 * Two shared, stateless listeners open a screen from whatever view was clicked: ITEM_ACTION starts
 * HistoryActivity and OTHER_ITEM_ACTION starts AboutAppActivity, each from the clicked view's
 * context.
 */
package click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ai.tutor.ui.activity.AboutAppActivity;
import com.ai.tutor.ui.activity.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Personal-center rows that need nothing of their view but its context: 0 history, 1 about. */
public final class SharedClickListener implements Function1<View, Unit> {
    public static final SharedClickListener ITEM_ACTION = new SharedClickListener(0);
    public static final SharedClickListener OTHER_ITEM_ACTION = new SharedClickListener(1);
    public final int kind;

    /**
     * The constructor is private, so the two constants are the only instances.
     */
    private SharedClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        Context context = view.getContext();
        // Any kind other than 0 goes to the about page.
        context.startActivity(new Intent(context, kind == 0 ? HistoryActivity.class : AboutAppActivity.class));
        return Unit.INSTANCE;
    }
}
