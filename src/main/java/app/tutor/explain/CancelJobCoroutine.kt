package app.tutor.explain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin

suspend fun CancelJobCoroutine(scope: CoroutineScope, manager: ExplainPlayManager) {
    // Waits for the current job to finish cancelling; runCatching swallows any exception.
    runCatching {
        val currentJob = manager.job
        if (currentJob != null) {
            currentJob.cancelAndJoin()
        }
    }
}
