/*
 * Stops the current player, then either sends the message and streams its answer when type is 1,
 * or goes straight to PlaybackStarter. For type 1, MessageSendJob is started through p3_2.V on the
 * owner's scope with the Main dispatcher. Its response flows into RetrieveAndPlay, which falls
 * back to PlaybackStarter on null.
 */
package app.tutor.explain

import android.content.Context

import com.ai.tutor.model.Message
import com.ai.tutor.model.RetrieveMessageResp
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlinx.coroutines.Dispatchers

suspend fun StopPlaybackAndResume(
    context: Context,
    owner: ExplainPlayer,
    message: Message,
    nextMessage: Message
) {
    owner.stopRequested = true
    owner.player?.stop()
    val s0: suspend () -> Unit = {
        PlaybackStarter(owner)
    }
    if (message.type == 1) {
        val q0: suspend (RetrieveMessageResp?) -> Unit = { response ->
            RetrieveAndPlay(owner, context, message, nextMessage, s0, response)
        }
        p3_2.V(owner.scope, Dispatchers.Main) {
            MessageSendJob(q0, message)
        }
    } else {
        s0()
    }
}
