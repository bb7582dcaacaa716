/*
 * A Java entry point that passes every argument unchanged to I3_2.O. That launches a coroutine in
 * scope, sends the block's result to onSuccess or an ErrorResult to onError, and returns the Job.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import loading.LoadingDialogParams;

/** The request launcher under a readable name: the same as I3_2.O. */
public final class RequestLauncher {
    private RequestLauncher() {
    }

    public static Job launchRequest(CoroutineScope scope, Function1 block, Function1 onSuccess, Function1 onError,
                                    LoadingDialogParams loading, int defaults) {
        return I3_2.O(scope, block, onSuccess, onError, loading, defaults);
    }
}
