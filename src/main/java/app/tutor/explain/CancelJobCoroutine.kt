package app.tutor.explain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

suspend fun CancelJobCoroutine(scope: CoroutineScope, currentJob: Job?) {
    // Waits for the job to finish cancelling; runCatching swallows any exception.
    runCatching {
        if (currentJob != null) {
            currentJob.cancelAndJoin()
        }
    }
}
