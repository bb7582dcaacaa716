/*
 * Holds a weekly history request, with grade, year and week sent as strings that default to empty.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

data class HistoryWeeklyReq(
    @SerializedName("grade")
    val grade: String = "",
    @SerializedName("year")
    val year: String = "",
    @SerializedName("week")
    val week: String = ""
)
