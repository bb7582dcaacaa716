package app.tutor.explain

import kotlinx.coroutines.delay

/**
 * Waits 20 ms before PlayParagraphs looks again for the next entity's blackboard text, the same
 * polling interval as WaitBrief and PollStreamState.
 */
class AwaitNextEntity : SuspendBlock {
    override suspend fun invoke() {
        delay(20)
    }
}
