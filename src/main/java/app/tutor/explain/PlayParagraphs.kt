/*
 * Advances playback on the ExplainPlayer owner: at the end it reports success to both listeners,
 * otherwise it creates the MediaPlayer if absent, replays blackboard writing once when starting
 * past segment 0, waits for the current paragraph to leave INIT and hands it to emitParagraph.
 */
package app.tutor.explain

import android.media.MediaPlayer
import com.ai.tutor.model.ParagraphStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayParagraphs(private val owner: ExplainPlayer) : SuspendBlock {
    override suspend fun invoke() {
        // When at the end before the stream finishes, PollStreamState runs on the IO dispatcher
        // and the end check below is repeated.
        if (owner.isAtEnd() && !owner.streamDone) {
            withContext(Dispatchers.IO) { PollStreamState(owner).run() }
        }
        if (owner.isAtEnd()) {
            owner.listener?.onSuccess()
            owner.secondaryListener?.onSuccess()
            return
        }
        if (owner.player == null) {
            owner.player = MediaPlayer()
        }
        // Setting isFlushing first keeps this replay from running again while it stays true.
        if (owner.playInfo.segment > 0 && !owner.isFlushing) {
            owner.isFlushing = true
            // With the stream finished, every line of every entity, from index 0, goes to
            // notifyListeners with hasMore false, with EmptyLambdaAlt run after each.
            if (owner.streamDone) {
                owner.entities.forEachIndexed { i, entity ->
                    val lines = entity.blackboardWriting
                    for (j in lines.indices) {
                        val token = lines[j].toString()
                        owner.notifyListeners(token, i, hasMore = false)
                        withContext(Dispatchers.IO) {
                            EmptyLambdaAlt(2, null).invokeSuspend(Unit)
                        }
                    }
                }
            } else {
                // Replays blackboard text from the second entity on, waiting while entities are still loading.
                var index = 1
                while (index < owner.entities.size || !owner.streamDone) {
                    if (index < owner.entities.size && owner.entities[index].blackboardWriting.isNotEmpty()) {
                        val lines = owner.entities[index].blackboardWriting
                        for (j in lines.indices) {
                            val token = lines[j].toString()
                            owner.notifyListeners(token, index, hasMore = false)
                            withContext(Dispatchers.IO) {
                                StreamCharPause().invoke()
                            }
                        }
                        index++
                        continue
                    }
                    // An empty entity is skipped only once the stream is done; otherwise
                    // AwaitNextEntity runs and the same index is checked again, and the loop ends
                    // when index reaches the entity count after streamDone.
                    if (index < owner.entities.size && owner.streamDone) {
                        index++
                        continue
                    }
                    withContext(Dispatchers.IO) {
                        AwaitNextEntity().invoke()
                    }
                }
            }
        }
        // segment and index must fall inside entities and its list, or this throws.
        val paragraph = owner.entities[owner.playInfo.segment]
            .list[owner.playInfo.index]
        if (paragraph.status == ParagraphStatus.INIT) {
            // Polls at most 1000 times at WaitBrief's 20 ms, about 20 seconds, then emits the
            // paragraph even if still INIT.
            for (retry in 0 until 1000) {
                withContext(Dispatchers.IO) { WaitBrief().invoke() }
                if (paragraph.status != ParagraphStatus.INIT) break
            }
        }
        owner.emitParagraph(paragraph)
    }
}
