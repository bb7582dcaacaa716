/*
 * Starts playback of the paragraph at the manager's current segment and index. On the first call
 * with segment above zero, it first streams every segment's blackboard text to the callback one
 * character at a time. It then hands the paragraph to playParagraph once its status has left INIT,
 * or when the wait gives up.
 */
package app.tutor.explain

import com.ai.tutor.model.ParagraphStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun ExplainTypingCoroutine(manager: ExplainPlayManager) {
    // write out the blackboard text of all segments once
    if (manager.playInfo.segment > 0 && !manager.finished) {
        // Set before streaming, so every later call skips this replay.
        manager.finished = true
        manager.entities.forEachIndexed { segmentIdx, segment ->
            val metrics = segment.blackboardWriting
            var charIdx = 0
            while (charIdx < metrics.length) {
                val char = metrics[charIdx].toString()
                manager.callback?.onStreamChunk(char, segmentIdx, false)
                withContext(Dispatchers.IO) {
                }
                charIdx++
            }
        }
    }
    val paragraphResult = manager.entities[manager.playInfo.segment].list[manager.playInfo.index] as com.ai.tutor.model.ParagraphResult
    
        if (paragraphResult.status != ParagraphStatus.INIT) {
            ExplainPlayManager.playParagraph(manager, paragraphResult)
        } else {
            // wait until the paragraph leaves the INIT state, at most 1000 times
            var retryCount = 0
            // At 20 ms per try, the wait lasts roughly 20 seconds; after that the paragraph is
            // played even if it is still INIT.
            while (retryCount < 1000) {
                withContext(Dispatchers.IO) {
                    delay(20L)
                }
                if (paragraphResult.status != ParagraphStatus.INIT) {
                    break
                }
                retryCount++
            }
            ExplainPlayManager.playParagraph(manager, paragraphResult)
        }
}
