/*
 * Submits a message with the server token and stores the response in the shared ref, returning any
 * failure as a failed Result.
 */
package app.tutor.explain

import network.ApiClient
import config.ServerConfig
import com.ai.tutor.model.Message
import kotlin.jvm.internal.Ref

class SubmitMessage(
    private val message: Message,
    private val result: Ref.ObjectRef<com.ai.tutor.model.RetrieveMessageResp?>
) : ResultLambda {
    override suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            val params = mutableMapOf<String, String>()
            // Only type 1 messages send question_uid; other types send an empty parameter map.
            if (message.type == 1) {
                params["question_uid"] = message.questionUid
            }
            val answer = ApiClient.apiService.submit(params, ServerConfig.instance().token())
            result.element = answer
        }
    }
}
