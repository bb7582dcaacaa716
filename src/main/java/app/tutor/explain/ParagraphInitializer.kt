/*
 * Looks up the paragraph at the session's current index and, while its status is INIT, polls it
 * with PauseDelay20 under p3_2.A0. It then passes the paragraph to processParagraph even if the
 * status never changed.
 */
package app.tutor.explain

import com.ai.tutor.model.ParagraphStatus
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlinx.coroutines.Dispatchers

suspend fun ParagraphInitializer(owner: TutorSession) {
                        val ioDispatcher = Dispatchers.IO
                        // Throws if the index is out of range or the entry is not a
                        // ParagraphResult.
                        val paragraph = owner.paragraphs[owner.index] as com.ai.tutor.model.ParagraphResult
                        // Wait for the paragraph to leave INIT, giving up after 1000 polls
                        if (paragraph.status == ParagraphStatus.INIT) {
                            for (i in 0 until 1000) {
                                p3_2.A0(ioDispatcher) { PauseDelay20() }
                                if (paragraph.status != ParagraphStatus.INIT) break
                            }
                        }
                        TutorSession.processParagraph(owner, paragraph)
}
