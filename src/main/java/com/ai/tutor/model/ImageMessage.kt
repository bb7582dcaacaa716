/*
 * Maps the JSON keys url, width and height; the size defaults to zero and the url to empty.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class ImageMessage(
    @SerializedName("url") val url: String = "",
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0
)
