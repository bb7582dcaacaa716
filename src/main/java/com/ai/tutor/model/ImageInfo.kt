/*
 * Holds an image's path, width and height under Gson keys, defaulting to empty or zero.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class ImageInfo @JvmOverloads constructor(
    @SerializedName("path")
    val path: String = "",
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0
)
