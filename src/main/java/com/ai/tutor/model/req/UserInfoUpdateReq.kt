/*
 * Gson request body with avatar and name, both mutable and defaulting empty.
 */
package com.ai.tutor.model.req

import com.google.gson.annotations.SerializedName

data class UserInfoUpdateReq @JvmOverloads constructor(
    @SerializedName("avatar") var avatar: String = "",
    @SerializedName("name") var name: String = ""
)
