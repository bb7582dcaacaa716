package app.tutor.explain

import kotlinx.coroutines.yield

/**
 * The step after each character TypeParagraphJob types: no wait, only a point where other work and
 * a cancellation get in (like CharTypingCoroutine's empty context switch).
 */
class TypeCharJob {
    suspend fun run() {
        yield()
    }
}
