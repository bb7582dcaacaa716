/*
 * Restarts playback from the start of a segment. It releases the player, waits 50 ms, runs the
 * callback, points playInfo at item 0 of the segment, clears the pause and pending-resume state,
 * and then plays.
 */
package app.tutor.explain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackSegmentJob(
    private val recorder: ExplainPlayManager,
    private val onComplete: () -> Unit,
    private val segment: Int
) {

    /**
     * 停止播放并等待50毫秒，调用回调后从指定段落的开头重新播放。
     */
    suspend fun run() {
        recorder.release()
        withContext(Dispatchers.Default) {
            Wait50Ms().run()
        }
        onComplete()
        recorder.playInfo.setSegment(segment)
        recorder.playInfo.setIndex(0)
        recorder.paused = false
        recorder.resumePending = false
        recorder.playNext()
    }
}
