/*
 * Holds a question request body, with text and an image URL, that Gson serializes.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

/**
 * With the defaults, the request asks for a new conversation and sends an empty thread_id.
 */
data class GetAnswerReq(
    @SerializedName("question")
    val question: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("new_conversation")
    val newConversation: Boolean = true,
    @SerializedName("thread_id")
    val threadId: String = ""
)
