/*
 * Sets stopRequested on the player, then runs ResetSessionLambda's invokeSuspend under p3_2.A0
 * with the Main dispatcher.
 */
package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlinx.coroutines.Dispatchers

suspend fun PlaybackStarter(owner: ExplainPlayer) {
                    owner.stopRequested = true
                    p3_2.A0(Dispatchers.Main) {
                        ResetSessionLambda(owner, null).invokeSuspend(Unit)
                    }
}
