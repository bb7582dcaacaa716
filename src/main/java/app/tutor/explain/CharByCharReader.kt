/*
 * Emits a paragraph's text to the session listener one character at a time, running PauseDelay10
 * under p3_2.A0 with the IO dispatcher after each character. It then advances the session index
 * and calls playNext, or sets resumePending if the session is paused.
 */
package app.tutor.explain

import com.ai.tutor.model.ParagraphResult
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlinx.coroutines.Dispatchers

suspend fun CharByCharReader(paragraph: ParagraphResult, owner: TutorSession) {
    val ioDispatcher = Dispatchers.IO

    val text = paragraph.paragraph
                    val length = text.length
                    for (position in 0 until length) {
                        val character = text[position]
                        val substring = character.toString()
                        owner.listener?.onStreamChunk(substring, 0, true)
                        p3_2.A0(
                            ioDispatcher,
                        ) {
                            PauseDelay10()
                        }
                    }
                    // Runs after the loop even for empty text, so an empty paragraph still moves
                    // the index on.
                    owner.index++
                    if (!owner.paused) {
                        owner.playNext()
                    } else {
                        owner.resumePending = true
                    }
}
