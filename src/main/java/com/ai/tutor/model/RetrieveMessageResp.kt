/*
 * Gson-mapped message response; the no-argument constructor from @JvmOverloads lets absent JSON
 * keys keep their empty-string defaults.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class RetrieveMessageResp @JvmOverloads constructor(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("question_uid")
    val questionUid: String = "",
    @SerializedName("assistant_message")
    val assistantMessage: String = ""
)
