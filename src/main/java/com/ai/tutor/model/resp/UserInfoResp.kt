/*
 * Holds a user's profile as parsed by Gson; each property reads the JSON key in its annotation.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys stay empty strings.
 */
data class UserInfoResp @JvmOverloads constructor(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("state")
    var state: String = "",
    @SerializedName("salesChannel")
    var salesChannel: String = "",
    @SerializedName("created")
    var created: String = "",
    @SerializedName("updated")
    var updated: String = ""
)
