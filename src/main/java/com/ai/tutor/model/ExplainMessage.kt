/*
 * Wraps one JSON text field, declared var so callers can change it.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class ExplainMessage(
    @SerializedName("text") var text: String = ""
)
