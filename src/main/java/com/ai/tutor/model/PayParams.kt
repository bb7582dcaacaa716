/*
 * Maps a JSON type string and a products list that is empty by default.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class PayParams(
    @SerializedName("type") val type: String = "",
    @SerializedName("products") val products: List<PayProduct> = emptyList()
)
