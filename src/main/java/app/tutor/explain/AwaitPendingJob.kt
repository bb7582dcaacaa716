package app.tutor.explain

import kotlinx.coroutines.cancelAndJoin

class AwaitPendingJob(private val owner: ExplainPlayer) : SuspendBlock {
    override suspend fun invoke() {
        // Failures from cancelling or joining are swallowed; a null job does nothing.
        runCatching {
            owner.job?.cancelAndJoin()
        }
    }
}
