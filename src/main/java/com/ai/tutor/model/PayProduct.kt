/*
 * Maps the JSON key _id onto the Kotlin property id.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class PayProduct(
    @SerializedName("_id") val id: String = ""
)
