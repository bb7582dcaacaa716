/*
 * Wraps one explanation request as a coroutine block. Invoking it, or calling run directly, builds
 * a new ExplainStreamCoroutine from the same request, player, question, context and message. That
 * stream runs inside a block passed to p3_2.A0 with Dispatchers.IO and receives that block's own
 * scope.
 */
package app.tutor.explain

import android.content.Context
import com.ai.tutor.model.Message
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

class ExplainLaunchCoroutine(
    private val request: Request,
    private val explainer: ExplainPlayer,
    private val question: Message,
    private val context: Context,
    private val message: Message
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block (scope.launch(block = ...)): runs the stream. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        p3_2.A0(kotlinx.coroutines.Dispatchers.IO) {
            // A new stream object is built on each run, so every call executes its own HTTP call.
            ExplainStreamCoroutine(request, explainer, question, context, message).run(this)
        }
    }
}
