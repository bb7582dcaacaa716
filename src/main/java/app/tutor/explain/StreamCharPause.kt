package app.tutor.explain

import kotlinx.coroutines.yield

/**
 * The step between two replayed blackboard characters while answers still load (PlayParagraphs):
 * it lets other work and a cancellation in, like EmptyLambdaAlt in the loaded case.
 */
class StreamCharPause : SuspendBlock {
    override suspend fun invoke() {
        yield()
    }
}
