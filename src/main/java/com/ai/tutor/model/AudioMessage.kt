/*
 * Maps the JSON keys url, file_path and text onto read-only fields that default to empty strings.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class AudioMessage(
    @SerializedName("url") val url: String = "",
    @SerializedName("file_path") val filePath: String = "",
    @SerializedName("text") val text: String = ""
)
