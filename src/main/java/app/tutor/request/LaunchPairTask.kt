package app.tutor.request

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2

suspend fun launchPairTask(scope: LaunchPairOwner) {
    // The one-second delay runs first; both handlers come from scope.
    I3_2.e({ delayCall() }, launchPairFirst(scope), null, launchPairSecond(scope))
}
