/*
 * Gson-mapped order record holding ids, pay state and source, creation time, fee and a nested
 * product summary.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class OrderResp @JvmOverloads constructor(

    @SerializedName("_id")
    val id: String = "",

    @SerializedName("uid")
    val uid: String = "",

    @SerializedName("payState")
    val payState: String = "",

    @SerializedName("number")
    val number: String = "",

    @SerializedName("paySrc")
    val paySrc: String = "",

    @SerializedName("created")
    val created: String = "",

    @SerializedName("fee")
    val fee: Double = 0.00,

    @SerializedName("productInfo")
    val productInfo: OrderProductInfoResp = OrderProductInfoResp(),

    ) {

    /**
     * Named payState values, kept as constants so comparisons match the exact server strings.
     */
    companion object {
        // 预下单
        const val PAY_STATUS_PRE = "PRE_PAY"

        // 支付成功
        const val PAY_STATUS_SUCCESS = "SUCCESS"

        // 已退款
        const val PAY_STATUS_REFUND = "REFUND"

        // 已取消
        const val PAY_STATUS_CANCEL = "CANCLED"

        // 已失败
        const val PAY_STATUS_FAILED = "FAILED"
    }
}
