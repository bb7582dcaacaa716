/*
 * Function1 callbacks offered as two shared instances, IGNORE_VIEW for a View and IGNORE_ERROR for
 * an ErrorResult, that both return Unit without changing any state.
 */
package app.ui.explain;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import w3.ErrorResult;

public final class ViewConsumerLambda extends Lambda implements Function1 {
    public static final ViewConsumerLambda IGNORE_VIEW = new ViewConsumerLambda(0);
    public static final ViewConsumerLambda IGNORE_ERROR = new ViewConsumerLambda(1);
    public final int variant;

    public ViewConsumerLambda(int i) {
        super(1);
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Variant 0 only casts to View, while any other variant passes its argument as an
        // ErrorResult to p3_2.k, so an argument of another type fails the cast.
        switch (this.variant) {
            case 0:
                View view = (View) obj;
                return unit;
            default:
                p3_2.k((ErrorResult) obj, "it");
                return unit;
        }
    }
}
