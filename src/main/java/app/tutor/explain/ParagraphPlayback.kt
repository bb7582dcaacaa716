/*
 * Streams a paragraph to the listener one character per step, with the steps paced by a duration
 * read from the audio's metadata. Playback holds its position while paused and stops early once
 * the session is not busy or has ended. Afterwards it sets finishedFlag. If startedFlag is set and
 * notifiedFlag is not, it also moves the session to the next paragraph or marks resumePending.
 */
package app.tutor.explain

import android.media.MediaMetadataRetriever

import com.ai.tutor.model.ParagraphResult
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

suspend fun ParagraphPlayback(
    paragraph: ParagraphResult,
    owner: TutorSession,
    finishedFlag: Ref.BooleanRef,
    startedFlag: Ref.BooleanRef,
    notifiedFlag: Ref.BooleanRef,
) {
    val ioDispatcher = Dispatchers.IO
    val audio = paragraph.audio
    val retriever = MediaMetadataRetriever()
    retriever.setDataSource(audio)
    val durationText = retriever.extractMetadata(9)
    retriever.release()
    // Missing metadata counts as 0, and any value at or under 10 is raised to 10 below.
    var durationMs = if (durationText != null) durationText.toLong() else 0L
    if (durationMs <= 10L) {
        durationMs = 10L
    }
    // Calculate delay based on paragraph length
    var length = paragraph.paragraph.length
    // Example: a duration of 3000 over 150 characters gives 20 per character. Empty text counts as
    // 1, so the division never divides by zero.
    if (length < 1) {
        length = 1
    }

    // Spread the audio duration evenly over the characters
    val delayByLength = (durationMs.toFloat() / length).toLong()

    var position = 0
    while (position < paragraph.paragraph.length) {
                            // While paused, the position stays put and the loop repeats after
                            // PollDelay10, so no character is skipped on resume.
                            if (owner.paused) {
                                p3_2.A0(
                                    ioDispatcher,
                                ) {
                                    PollDelay10()
                                }
                                continue
                            } 

                            val substring = paragraph.paragraph.substring(position, position + 1)
                            owner.listener?.onStreamChunk(substring, 0, true)

                            // Break if we're at the end or playback state changed
                            if (position == length - 1 || !owner.busy || owner.ended) break

                            // Wait before next character
                            p3_2.A0(
                                ioDispatcher,
                            ) {
                                DelayByLength(delayByLength)
                            }
                            position++
                        }

    finishedFlag.element = true
    if (startedFlag.element) {
        if (!notifiedFlag.element) {
            // Set before the index moves, so a later check against the same Ref skips the advance.
            notifiedFlag.element = true
            owner.index++
            if (!owner.paused) {
                owner.playNext()
                return
            }
            owner.resumePending = true
        }
    }
}
