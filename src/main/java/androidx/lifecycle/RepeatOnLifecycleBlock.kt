/*
 * Switches to the main thread, then runs the block on a pausing dispatcher whose controller is
 * built from this lifecycle, the given state and the caller's Job, finishing the controller
 * however the block ends.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun Lifecycle.repeatOnLifecycleBlock(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    withContext(Dispatchers.Main.immediate) {
        // A context without a Job throws IllegalStateException before any controller exists.
        val parentJob =
            coroutineContext[Job] ?: error("when[State] methods should have a parent job")
        val dispatcher = PausingDispatcher()
        val controller =
            LifecycleController(this@repeatOnLifecycleBlock, state, dispatcher.dispatchQueue, parentJob)

        try {
            // The block runs on the pausing dispatcher, whose queue the controller drives
            withContext(dispatcher, block)
        } finally {
            controller.finish()
        }
    }
}
