/*
 * Holds the fields of a login response, which Gson fills from snake_case JSON keys.
 */
package com.lx.business.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor.
 */
data class LoginResp(@SerializedName("message") val message: String = "",
                     @SerializedName("token") var token: String = "",
                     @SerializedName("avatar_url") var avatarUrl: String = "",
                     @SerializedName("user_name") var userName: String = "",
                     @SerializedName("phone") var phone: String = "",)
