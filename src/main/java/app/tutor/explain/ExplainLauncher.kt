/*
 * Opens the explanation screen for one question and answer pair, then hands that screen's answer
 * callback to the session. The explainOpened flag stops a second run from starting a second
 * screen, and stopRequested suppresses both the launch and the binding. Once the matching screen
 * is on top, the launcher either finishes it, if the session has already stopped, or registers its
 * callback as secondaryListener, replays the entities collected so far into it, and posts a
 * DelayedStartTask.
 */
package app.tutor.explain

import android.content.Context
import appstate.ActivityStack
import com.ai.tutor.model.ExplainFrom
import com.ai.tutor.model.ExplainParams
import com.ai.tutor.model.Message
import com.ai.tutor.ui.activity.ExplainActivity
import q3.EventBus
import kotlinx.coroutines.delay
import explain.ExplainLauncher as ExplainNavigator

class ExplainLauncher(
    private val context: Context,
    private val session: ExplainPlayer,
    private val question: Message,
    private val answer: Message
) {

    /**
     * 启动解释Activity，等它出现在前台后绑定其回答回调。
     */
    suspend fun run() {
        if (!session.explainOpened) {
            if (!session.stopRequested) {
                ExplainNavigator.start(
                    context,
                    ExplainParams(
                        questionMessage = question.clone(),
                        answerMessage = answer.clone(),
                        from = ExplainFrom.STREAM_ANSWER
                    )
                )
                // The flag is set only after a launch, so a run skipped by a stop request leaves
                // it false.
                session.explainOpened = true
            }
        }
        delay(20)
        // Polls every 20 ms until the ExplainActivity started for this answer is on top (not a
        // deep link's page or an earlier page still finishing). It exits at once if released.
        // Otherwise there is no time limit.
        while (true) {
            if (!session.stopRequested) {
                val activity = ActivityStack.getInstance().topActivity()
                if (activity !is ExplainActivity || activity.mParams?.answerMessage?.uuid != answer.uuid) {
                    delay(20)
                    continue
                }
                // If the session stopped while the screen was opening, the screen is closed and no
                // listener is kept.
                if (session.isStopped) {
                    activity.finish()
                    session.secondaryListener = null
                    break
                }
                val callback = activity.answerCallback
                session.secondaryListener = callback
                // The callback may be null; then nothing is replayed, but the task is still
                // posted.
                callback?.onEntities(session.entities)
                EventBus.instance.post(
                    DelayedStartTask(session, 1)
                )
            }
            // Reached on a stop request or after binding; only a mismatched top activity repeats
            // the loop.
            break
        }
    }
}
