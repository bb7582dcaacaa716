/*
 * Holds a login-check reply's message and new token, both empty strings by default.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class LoginCheckResp @JvmOverloads constructor(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("new_token")
    val newToken: String = ""
)
