/*
 * Gson-mapped login reply holding a token and a phone, both defaulting empty.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class LoginInfoResp @JvmOverloads constructor(

    @SerializedName("token")
    val token: String = "",

    @SerializedName("phone")
    var phone: String = ""

)
