/*
 * Gson-mapped extraction result; imageInfo has no SerializedName, so Gson matches it by field
 * name, and it stays mutable.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class TextExtraction @JvmOverloads constructor(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("question_uid")
    val questionUid: String = "",
    @SerializedName("text_extraction")
    val textExtraction: String = "",
    var imageInfo: ImageInfo = ImageInfo()
)
