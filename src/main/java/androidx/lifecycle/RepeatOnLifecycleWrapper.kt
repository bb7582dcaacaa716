/*
 * Launches a coroutine in this scope that runs the block with RESUMED as the required state.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun LifecycleCoroutineScope.repeatOnLifecycleWrapper(
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    lifecycle.repeatOnLifecycleBlock(Lifecycle.State.RESUMED, block)
}
