/*
 * Holds the body of a feedback request, which Gson serializes under the SerializedName keys.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

data class FeedbackReq(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("images")
    val images: MutableList<String> = mutableListOf(),
    @SerializedName("phone")
    var phone: String = ""
)
