/*
 * Gson holder for one history page: conversations plus total, page and pageCount, defaulting to
 * empty or zero.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class HistoryResp(
    @SerializedName("conversations")
    val conversations: List<HistoryConversationResp> = listOf(),
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pageCount")
    val pageCount: Int = 0
)
