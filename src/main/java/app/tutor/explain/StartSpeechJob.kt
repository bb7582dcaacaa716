/*
 * Sets stopRequested, which StreamTextChunks checks to end its read loop, then runs
 * CancelSessionLambda on the main dispatcher.
 */
package app.tutor.explain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartSpeechJob(private val session: TutorSession) : SuspendBlock {
    override suspend fun invoke() {
        session.stopRequested = true
        withContext(Dispatchers.Main) {
            CancelSessionLambda(session, null).invokeSuspend(Unit)
        }
    }
}
