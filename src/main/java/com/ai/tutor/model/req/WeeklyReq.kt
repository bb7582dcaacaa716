/*
 * Gson paging request where pageNum defaults to 1 and pageCount to 5.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

data class WeeklyReq @JvmOverloads constructor(
    @SerializedName("pageNum") val pageNum: Int = 1,
    @SerializedName("pageCount") val pageCount: Int = 5,
)
