/*
 * Maps one history entry from a JSON response onto Kotlin properties through Gson's SerializedName
 * keys; since every field has a default, @JvmOverloads also yields a no-argument constructor.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class HistoryListResp @JvmOverloads constructor(
    @SerializedName("history_content")
    val historyContent: String = "",
    @SerializedName("img_url")
    val imgUrl: String = "",
    @SerializedName("mode")
    val mode: String = "",
    @SerializedName("question_stem")
    val questionStem: String = "",
    @SerializedName("question_uid")
    val questionUid: String = "",
    @SerializedName("timestamp")
    val timestamp: String = "",
    @SerializedName("user_id")
    val userId: Long = 0
)
