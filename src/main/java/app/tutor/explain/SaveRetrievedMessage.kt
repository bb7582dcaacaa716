package app.tutor.explain

import app.chat.MessageRepository
import com.ai.tutor.model.Message
import com.ai.tutor.model.RetrieveMessageResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveRetrievedMessage(
    private val message: Message
) {

    /**
     * 获取助手回复，并将其作为新消息保存到数据库中。
     */
    suspend fun run() {
        val holder = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.Default) {
            // The returned Result is ignored. On failure the holder stays null and nothing is
            // saved.
            FetchMessageJob(message, holder).run()
        }
        // This cast throws if the holder contains a response of another type.
        val response = holder.element as RetrieveMessageResp?
        response?.let {
            val content = it.assistantMessage
            val mode = message.mode
            val questionUid = message.questionUid
            val timestamp = System.currentTimeMillis()
            // The reply is saved as type 0 with the question's uid and mode, linked to the question
            // by its uuid, under a new uuid of its own, timestamped now.
            val assistantMessage = Message(
                type = 0,
                msg = content,
                mode = mode,
                questionUid = questionUid,
                createTime = timestamp,
                isSelf = false,
                uuid = MessageRepository.generateUuid(),
                questionUuId = message.uuid
            )
            MessageRepository.Companion.mainInstance.insertMessage(assistantMessage)
        }
    }
}
