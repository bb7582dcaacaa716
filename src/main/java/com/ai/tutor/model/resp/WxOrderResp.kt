/*
 * Holds a payment order reply, whose fields Gson reads from the JSON keys named in each
 * SerializedName annotation.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, and JvmOverloads gives Java callers constructor
 * overloads that leave out trailing fields.
 */
data class WxOrderResp @JvmOverloads constructor(
    @SerializedName("appid")
    val appId: String = "",
    @SerializedName("partnerid")
    val partnerId: String = "",
    @SerializedName("prepayid")
    val prepayId: String = "",
    @SerializedName("package")
    val pkg: String = "",
    @SerializedName("nonceStr")
    val nonceStr: String = "",
    @SerializedName("timestamp")
    val timestamp: String = "",
    @SerializedName("sign")
    val sign: String = "",
)
