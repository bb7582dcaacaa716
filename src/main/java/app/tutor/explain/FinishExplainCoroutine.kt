/*
 * Ends one segment and starts another: it releases the player, runs DelayCoroutine, fires
 * onComplete, then resets playback to the given segment at index 0 and calls playNext.
 */
package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2

class FinishExplainCoroutine(
    private val explainer: ExplainPlayer,
    private val onComplete: () -> Unit,
    private val segment: Int
) {

    suspend fun run() {
        explainer.release()
        p3_2.A0(kotlinx.coroutines.Dispatchers.IO) { DelayCoroutine().run() }
        onComplete()
        // This is set after onComplete, so the callback still sees the old segment and index.
        explainer.playInfo.segment = segment
        explainer.playInfo.index = 0
        explainer.isFinished = false
        explainer.stopRequested = false
        explainer.playNext()
    }
}
