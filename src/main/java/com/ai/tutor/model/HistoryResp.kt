/*
 * Holds one page of history results: paging counters plus the entries, with an empty list by
 * default.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class HistoryResp @JvmOverloads constructor(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("history")
    val history: List<HistoryListResp> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("total_pages")
    val totalPages: Int = 0
)
