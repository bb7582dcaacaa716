/*
 * Handles the outcome of sending a message. A non-null response resets the player and streams the
 * answer, while a null one only runs onDone, which StopPlaybackAndResume supplies as
 * PlaybackStarter.
 */
package app.tutor.explain

import android.content.Context

import com.ai.tutor.model.Message
import com.ai.tutor.model.RetrieveMessageResp

suspend fun RetrieveAndPlay(
    owner: ExplainPlayer,
    context: Context,
    message: Message,
    replyTo: Message,
    onDone: suspend () -> Unit,
    response: RetrieveMessageResp?
) {
    if (response != null) {
        owner.resetState()
        owner.streamAnswer(context, message, replyTo, response)
    } else {
        onDone()
    }
}
