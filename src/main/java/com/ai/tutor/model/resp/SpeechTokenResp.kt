/*
 * Gson-mapped speech token reply holding a JWT string, a duration and a mutable expiry, each
 * defaulting to zero or empty.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class SpeechTokenResp @JvmOverloads constructor(

    @SerializedName("jwt_token")
    val jwtToken: String = "",

    @SerializedName("duration")
    val duration: Long = 0,

    @SerializedName("expired_time")
    var expiredTime: Long = 0,


    )
