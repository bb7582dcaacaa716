package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged click lambda that leads to the VIP center: kind 3 the VIP guide dialog's button (the
 * dialog closes, and its host with it), kind 4 the personal center's VIP card.
 */
public final class r_2 implements Function1<View, Unit> {
    public final int kind;
    public final Object owner;

    public r_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent().setClassName(context, "com.ai.tutor.ui.activity.VipCenterActivity"));
        if (kind == 3) {
            ((DialogFragment) owner).dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
