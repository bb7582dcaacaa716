package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

/** One page of weekly study reports. */
data class WeeklyListResp @JvmOverloads constructor(
    @SerializedName("list") val list: List<WeeklyResp> = emptyList(),
    @SerializedName("total") val total: Int = 0,
    @SerializedName("pageNum") val pageNum: Int = 1,
)

/** A week's report: the ISO year and week and the questions asked in it. */
data class WeeklyResp @JvmOverloads constructor(
    @SerializedName("year") val year: Int = 0,
    @SerializedName("week") val week: Int = 0,
    @SerializedName("questionCount") val questionCount: Int = 0,
)
