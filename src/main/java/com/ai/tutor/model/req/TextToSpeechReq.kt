/*
 * Gson request body carrying a single text field, empty by default.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

data class TextToSpeechReq(
    @SerializedName("text") val text: String = ""
)
