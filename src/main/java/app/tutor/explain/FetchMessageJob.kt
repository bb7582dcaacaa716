/*
 * Requests a message from the server and leaves the raw response in the shared holder for the
 * caller to read. A thrown error becomes a failed Result and leaves the holder unchanged.
 */
package app.tutor.explain

import network.ApiClient
import com.ai.tutor.model.Message
import config.ServerConfig
import kotlin.jvm.internal.Ref

class FetchMessageJob(
    private val message: Message,
    private val holder: Ref.ObjectRef<Any?>
) {

    /**
     * 异步获取消息数据，并将结果存储到持有者中；返回操作结果（成功或失败）。
     */
    suspend fun run(): Result<Unit> {
        return runCatching {
            val params = mutableMapOf<String, String>()
            // Only type 1 sends question_uid; other types send an empty map.
            if (message.type == 1) {
                params["question_uid"] = message.questionUid
            }
            val response = ApiClient.apiService.retrieveMessage(params, ServerConfig.getInstance().token())
            holder.element = response
        }
    }
}
