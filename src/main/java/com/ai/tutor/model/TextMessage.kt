/*
 * Wraps a single mutable JSON text field that is empty by default.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class TextMessage(
    @SerializedName("text") var text: String = ""
)
