/*
 * Passes the phone code request to I3_2.e along with two handlers. The first is a token-refresh
 * handler built with the value 2. The second, in the last slot, wraps the caller's runnable. The
 * three arguments between them are null.
 */
package app.tutor.request

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import kotlin.coroutines.Continuation

suspend fun runSequenceTask(runnable: () -> Unit) {
    I3_2.e({ sendPhoneCodeCall() }, tokenRefreshLambda(), null, null, null,
        actionInvokeLambda(runnable)
    )
}

/** Java callers' launch block. */
class RunSequenceTask(runnable: () -> Unit, completion: Continuation<*>?) : RequestBlock({ runSequenceTask(runnable) })

fun tokenRefreshLambda() = TokenRefreshLambda(2, null)

fun actionInvokeLambda(action: () -> Unit) = ActionInvokeLambda(action, null)
