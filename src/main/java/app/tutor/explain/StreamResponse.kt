/*
 * Runs StreamTextChunks for the request on the IO dispatcher so its blocking network read stays
 * off the caller's thread.
 */
package app.tutor.explain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class StreamResponse(
    private val request: Request,
    private val owner: TutorSession
) : SuspendBlock {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            StreamTextChunks(request, owner).invoke()
        }
    }
}
