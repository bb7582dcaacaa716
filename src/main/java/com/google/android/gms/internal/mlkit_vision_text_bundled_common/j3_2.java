package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.app.Activity;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** A merged helper of the member screens: dp conversion, the activity-gone check and launch. */
public final class j3_2 {
    private j3_2() {
    }

    /** dp to whole pixels. */
    public static int m(int dp) {
        return Math.round(p3_2.G(dp));
    }

    public static boolean s(Activity activity) {
        return I3_2.G(activity);
    }

    public static Job w(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return p3_2.V(scope, context, block, defaults);
    }
}
