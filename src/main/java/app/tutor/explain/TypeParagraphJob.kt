/*
 * Prints a paragraph one character at a time, with a TypeCharJob wait after each character, then
 * advances the session. Unlike ParagraphTyper, it ignores stop, pause and audio length while
 * typing.
 */
package app.tutor.explain

import com.ai.tutor.model.ParagraphResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TypeParagraphJob(
    private val result: ParagraphResult,
    private val session: ExplainPlayer
) {

    /**
     * 逐字输入段落文本，每个字符后等待一次，完成后触发完成回调。
     */
    suspend fun run() {
        val paragraph = result.paragraph
        val length = paragraph.length
        // An empty paragraph skips typing and advances at once.
        for (i in 0 until length) {
            val char = paragraph[i]
            session.playText(char.toString())
            withContext(Dispatchers.Default) {
                TypeCharJob().run()
            }
        }
        session.advance()
        // When paused, resumePending is set instead of calling playNext now.
        if (!session.paused) {
            session.playNext()
        } else {
            session.resumePending = true
        }
    }
}
