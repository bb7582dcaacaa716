/*
 * Cancels the optional pending job and waits for it to finish, ignoring any exception.
 */
package app.tutor.explain

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class AwaitPendingJob(private val pending: Job?) : SuspendBlock {
    override suspend fun invoke() {
        runCatching {
            pending?.cancelAndJoin()
        }
    }
}
