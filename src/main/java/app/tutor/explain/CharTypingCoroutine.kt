/*
 * Sends a paragraph's text to the manager one character at a time, then advances playback, playing
 * the next item at once or, while paused, flagging a pending resume.
 */
package app.tutor.explain

import com.ai.tutor.model.ParagraphResult
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun CharTypingCoroutine(paragraphResult: ParagraphResult, manager: ExplainPlayManager) {
    val paragraphText = paragraphResult.paragraph
    
    for (charAt in paragraphText) {
        ExplainPlayManager.showSegment(manager, charAt.toString())
        withContext(Dispatchers.IO) {
        }
    }
    ExplainPlayManager.advance(manager)
    if (!manager.paused) {
        manager.playNext()
    } else {
        manager.resumePending = true
    }
}
