/*
 * Reveals a paragraph one character at a time, spreading the characters evenly across the length
 * of its audio clip. A pause holds the loop in 10 ms waits. The loop ends early when stop is
 * requested, when the session stops, when busy becomes false, or when the session has ended.
 * Afterwards it sets typingFinished. It advances the session only if audioFinished is already set
 * and completionFlag is still false, and it sets that flag first so this path does not advance
 * twice.
 */
package app.tutor.explain

import android.media.MediaMetadataRetriever
import com.ai.tutor.model.ParagraphResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParagraphTyper(
    private val result: ParagraphResult,
    private val session: ExplainPlayer,
    private val typingFinished: Ref.BooleanRef,
    private val audioFinished: Ref.BooleanRef,
    private val completionFlag: Ref.BooleanRef
) {

    /**
     * 模拟逐字输入段落文本，并在音频和输入都完成后触发完成回调。
     */
    suspend fun run() {
        val audio = result.audio
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(audio)
        // Missing duration metadata counts as 0 and is then raised to 10 ms.
        var durationMs = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        metadataRetriever.release()
        if (durationMs <= 10) {
            durationMs = 10L
        }

        val paragraph = result.paragraph
        var length = paragraph.length
        // An empty paragraph keeps length 1 so the division below never divides by zero.
        if (length < 1) {
            length = 1
        }
        // For example, a 3000 ms clip over 150 characters gives a 20 ms delay, while a 10 ms clip
        // over 40 characters truncates to 0.
        val delayMs = (durationMs.toFloat() / length).toLong()
        var index = 0

        // If the paragraph starts with the marker, it is appended whole and typing starts at index 3.
        if (paragraph.startsWith("$%^", ignoreCase = false)) {
            session.playText("$%^")
            index = 3
        }

        // The loop is skipped for an empty paragraph or one holding only the marker.
        if (index < paragraph.length && !session.stopRequested && !session.isStopped) {
            while (true) {
                if (session.paused) {
                    withContext(Dispatchers.Default) {
                        Wait10Ms().run()
                    }
                    continue
                }

                if (session.stopRequested || session.isStopped) {
                    break
                }

                val substring = paragraph.substring(index, index + 1)
                session.playText(substring)
                // The last character is printed with no delay after it.
                if (index == length - 1) {
                    break
                }
                if (!session.busy) {
                    break
                }
                if (session.ended) {
                    break
                }
                withContext(Dispatchers.Default) {
                    WaitForDuration(delayMs).run()
                }
                index++
                if (index >= length || session.stopRequested || session.isStopped) {
                    break
                }
            }
        }

        // A stop request skips the completion step, and typingFinished stays false.
        if (!session.stopRequested) {
            typingFinished.element = true
            if (audioFinished.element && !completionFlag.element) {
                completionFlag.element = true
                session.advance()
                // When paused, the next item is deferred through resumePending instead of played.
                if (!session.paused) {
                    session.playNext()
                } else {
                    session.resumePending = true
                }
            }
        }
    }
}
