/*
 * Gson holder for one history conversation; getCreateTime parses the created string in the device
 * time zone and prints it again as yyyy-MM-dd HH:mm:ss, returning the raw created value when
 * parsing throws.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class HistoryConversationResp(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("threadId")
    val threadId: String = "",
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("ocrText")
    val ocrText: String? = null,
    @SerializedName("question")
    val question: String = "",
    @SerializedName("imgUrl")
    val imgUrl: String = "",
    @SerializedName("answer")
    val answer: String = "",
    @SerializedName("newConversation")
    val newConversation: Boolean = true,
    @SerializedName("timestamp")
    val timestamp: Long = 0L,
    @SerializedName("isComplete")
    val isComplete: Boolean = false,
    @SerializedName("created")
    val created: String = "",
    @SerializedName("updated")
    val updated: String = ""
) {
    // Reformats the server timestamp; falls back to the raw value if it can't be parsed
    fun getCreateTime(): String {
        return runCatching {
            // S is read as milliseconds, so the fraction is cut to three digits before parsing.
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
            // The regex keeps only the first three fraction digits, so 12:30:45.123456 becomes
            // 12:30:45.123 and is read as 123 ms; shorter fractions pass through unchanged.
            val time = simpleDateFormat.parse(
                created.replace(Regex("(\\.\\d{3})\\d+"), "$1")
            )?.time ?: 0L

            // A formatting failure yields an empty string here, so only a parse failure falls back
            // to the raw created value.
            val result = runCatching {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                sdf.format(Date(time))
            }.getOrDefault("")
            result
        }.getOrDefault(created)
    }
}
