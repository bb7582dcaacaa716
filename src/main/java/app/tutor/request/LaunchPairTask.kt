/*
 * Passes a one-second delay call to I3_2.e, together with a hint-list handler and an error-post
 * handler that both wrap the same ResultViewModel. The third argument is passed as null.
 */
package app.tutor.request

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import kotlin.coroutines.Continuation

suspend fun launchPairTask(scope: ResultViewModel) {
    I3_2.e({ delayCall() }, launchPairFirst(scope), null, launchPairSecond(scope))
}

/** Java callers' launch block. */
class LaunchPairTask(scope: ResultViewModel, completion: Continuation<*>?) : RequestBlock({ launchPairTask(scope) })

fun launchPairFirst(scope: ResultViewModel) = HintsListLambda(scope, null)

fun launchPairSecond(scope: ResultViewModel) = ErrorPostLambda(scope, null)
