/*
 * Gson order-list request whose page defaults to 1.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

data class UserOrderReq @JvmOverloads constructor(
    @SerializedName("type") val type: String = "",
    @SerializedName("page") val page: Int = 1,
    @SerializedName("payState") val payStatus: String = ""
)
