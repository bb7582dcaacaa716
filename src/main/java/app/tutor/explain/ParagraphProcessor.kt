/*
 * Plays the paragraph at the owner's current index once its status leaves INIT. It checks every 20
 * ms on the Default dispatcher for up to 1000 tries, which is about 20 s. After the last try it
 * plays the paragraph even if the status is still INIT. The cast throws if the item is not a
 * ParagraphResult.
 */
package app.tutor.explain

import com.ai.tutor.model.ParagraphResult
import com.ai.tutor.model.ParagraphStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParagraphProcessor(
    private val owner: StreamPlayManager
) {

    /**
     * 处理段落：若状态为非 INIT 则直接播放；否则轮询最多 1000 次（每次等待 20ms）直到状态非 INIT，然后播放。
     */
    suspend fun run() {
        val result = owner.items[owner.index] as ParagraphResult
        if (result.status != ParagraphStatus.INIT) {
            StreamPlayManager.playParagraph(owner, result)
        } else {
            var attempt = 0
            while (attempt < 1000) {
                withContext(Dispatchers.Default) {
                    Wait20Ms().run()
                }
                if (result.status != ParagraphStatus.INIT) {
                    break
                }
                attempt++
            }
            StreamPlayManager.playParagraph(owner, result)
        }
    }
}
