/*
 * Holds a paged history request, starting at page 1 with 10 items per page.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

data class HistoryReq(
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("pageSize")
    val pageSize: Int = 10
)
