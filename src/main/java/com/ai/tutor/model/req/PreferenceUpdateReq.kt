/*
 * Gson request body pairing a pqid with its list of answers.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

data class PreferenceUpdateReq @JvmOverloads constructor(
    @SerializedName("pqid") val pqid: String = "",
    @SerializedName("answer") val answer: List<String> = emptyList(),
)
