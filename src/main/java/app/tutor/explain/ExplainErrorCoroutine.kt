package app.tutor.explain

import android.content.Context
import android.util.Log
import com.ai.tutor.model.Message

/**
 * The failure path of ExplainStreamCoroutine (a non-2xx reply, no body, or an exception): playback
 * is stopped, then StopPlaybackAndResume asks the server for the answer of an image question and
 * replays it, or tells both listeners of the failure.
 */
class ExplainErrorCoroutine(
    private val context: Context,
    private val explainer: ExplainPlayer,
    private val question: Message,
    private val message: Message
) {

    suspend fun run(reason: String) {
        Log.w("ExplainStream", "answer stream failed: $reason")
        StopPlaybackAndResume(context, explainer, question, message)
    }
}
