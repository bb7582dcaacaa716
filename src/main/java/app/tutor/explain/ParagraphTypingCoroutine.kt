/*
 * Types a paragraph's text at a pace matched to its audio clip, so that typing ends about when the
 * audio does. It shares three flags with the audio side: it sets typingFinished, and it advances
 * the manager only if audioFinished is already set. The advanced flag keeps that advance from
 * happening twice.
 */
package app.tutor.explain

import android.media.MediaMetadataRetriever
import com.ai.tutor.model.ParagraphResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun ParagraphTypingCoroutine(paragraphResult: ParagraphResult, manager: ExplainPlayManager, typingFinished: Ref.BooleanRef, audioFinished: Ref.BooleanRef, advanced: Ref.BooleanRef) {
    val totalDuration: Long
    var charCount: Int
    val audioFile = paragraphResult.audio
    val retriever = MediaMetadataRetriever()
    retriever.setDataSource(audioFile)
        var duration: Long = 0
        val durStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        if (durStr != null) {
            duration = durStr.toLong()
        }
        // Clamps the duration to at least 10 ms; a missing duration reads as 0 and is clamped as
        // well.
        if (duration > 10) {
            totalDuration = duration
        } else {
            totalDuration = 10
        }
    val length = paragraphResult.paragraph.length
    charCount = length
    // An empty paragraph counts as one character, so the division below never divides by zero. For
    // example, a 3000 ms clip over 150 characters gives 20 ms per character.
    if (length < 1) {
        charCount = 1
    }
    // spread the audio duration evenly over the characters
    val typingSpeed = (totalDuration.toFloat() / charCount).toLong()

    val paragraphText = paragraphResult.paragraph
    var index = 0
    // A leading three-character marker is sent as one chunk and is not typed out.
    if (paragraphText.startsWith("$%^", false)) {
        ExplainPlayManager.showSegment(manager, "$%^")
        index = 3
    }
    while (index < length) {
        // While paused, polls every 10 ms without moving index.
        if (manager.paused) {
            withContext(Dispatchers.IO) {
                delay(10L)
            }
            continue
        }
        val char = paragraphResult.paragraph.substring(index, index + 1)
        ExplainPlayManager.showSegment(manager, char)
        // Stops after the last character without a trailing delay, or earlier once the manager is
        // no longer busy or has ended.
        if (index == charCount - 1 || !manager.busy || manager.ended) {
            break
        }
        withContext(Dispatchers.IO) {
            delay(typingSpeed)
        }
        index++
    }

    typingFinished.element = true
    if (audioFinished.element && !advanced.element) {
        advanced.element = true
        ExplainPlayManager.advance(manager)
        if (!manager.paused) {
            manager.playNext()
        } else {
            manager.resumePending = true
        }
    }
}
