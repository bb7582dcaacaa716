/*
 * Wraps one read-only JSON text field that is empty when built without arguments.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class SetPreferenceFinishMessage(
    @SerializedName("text") val text: String = ""
)
