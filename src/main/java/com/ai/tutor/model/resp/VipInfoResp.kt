/*
 * Holds a user's VIP membership parsed by Gson: level, expiry and days left, plus a state string.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class VipInfoResp @JvmOverloads constructor(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("expired")
    var expired: String = "",
    @SerializedName("expiredInDays")
    var expiredInDays: Double = 0.0,
    @SerializedName("state")
    var state: String = ""
) {
    /**
     * Known values of state; any other string matches none of them.
     */
    companion object {
        const val STATE_AVAILABLE = "AVAILABLE" // 可用
        const val STATE_NEVER_BOUGHT = "NEVER_BOUGHT" // 未购买过
        const val STATE_EXPIRED = "EXPIRED" // 已过期
    }
}
