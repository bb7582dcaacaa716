/*
 * Wraps one read-only JSON text field that defaults to an empty string.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class FirstGuideMessage(
    @SerializedName("text") val text: String = ""
)
