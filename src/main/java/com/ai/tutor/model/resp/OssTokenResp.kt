/*
 * Gson-mapped token reply whose capitalized JSON keys map to camel-case fields, with nested
 * objects built from their no-argument constructors.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class OssTokenResp @JvmOverloads constructor(

    @SerializedName("RequestId")
    val requestId: String = "",

    @SerializedName("AssumedRoleUser")
    val assumedRoleUser: AssumedRoleUser = AssumedRoleUser(),

    @SerializedName("Credentials")
    val credentials: Credentials = Credentials()
)
