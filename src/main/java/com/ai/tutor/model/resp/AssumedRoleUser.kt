/*
 * Gson holder for the Arn and AssumedRoleId keys; missing keys default empty.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

data class AssumedRoleUser(
    @SerializedName("Arn")
    val arn: String = "",
    @SerializedName("AssumedRoleId")
    val assumedRoleId: String = ""
)
