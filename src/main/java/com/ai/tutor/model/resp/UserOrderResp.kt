/*
 * Holds one page of a user's orders parsed by Gson, plus total, page number and page count.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class UserOrderResp @JvmOverloads constructor(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("orders")
    val orders: List<OrderResp> = emptyList(),
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pageCount")
    val pageCount: Int = 0
)
