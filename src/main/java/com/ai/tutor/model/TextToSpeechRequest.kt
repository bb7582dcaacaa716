/*
 * Request body whose single text field Gson serializes under the key text.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class TextToSpeechRequest(
    @SerializedName("text")
    val text: String = ""
)
