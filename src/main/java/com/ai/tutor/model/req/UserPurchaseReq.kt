/*
 * Gson purchase request carrying a type and a list of PayProduct items.
 */
package com.ai.tutor.model.req

import com.ai.tutor.model.PayProduct
import com.google.gson.annotations.SerializedName

data class UserPurchaseReq @JvmOverloads constructor(
    @SerializedName("type") val type: String = "",
    @SerializedName("products") val products: List<PayProduct> = emptyList(),
    @SerializedName("pay_src") val paySrc: String = "",
)
