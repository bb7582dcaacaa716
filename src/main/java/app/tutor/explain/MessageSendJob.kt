/*
 * Submits a message through SubmitMessage under p3_2.A0 with the IO dispatcher, then hands the
 * result to followUp.
 */
package app.tutor.explain

import com.ai.tutor.model.Message
import com.ai.tutor.model.RetrieveMessageResp
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

suspend fun MessageSendJob(
    followUp: suspend (RetrieveMessageResp?) -> Unit,
    message: Message
) {
    val ioDispatcher = Dispatchers.IO
    val responseRef = Ref.ObjectRef<RetrieveMessageResp?>()
    p3_2.A0(ioDispatcher) {
        SubmitMessage(message, responseRef).invoke()
    }
    // Read only after p3_2.A0 returns; it stays null if SubmitMessage never fills the Ref.
    val response = responseRef.element
    followUp(response)
}
