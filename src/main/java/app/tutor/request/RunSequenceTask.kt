package app.tutor.request

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2

suspend fun runSequenceTask(runnable: () -> Unit) {
    // Six arguments here; runnable is reached only through the last handler.
    I3_2.e({ sendPhoneCodeCall() }, tokenRefreshLambda(), null, null, null,
        actionInvokeLambda(runnable)
    )
}
