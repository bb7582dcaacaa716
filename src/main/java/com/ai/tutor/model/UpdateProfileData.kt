/*
 * Profile fields serialized under snake_case keys, with empty strings as defaults.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class UpdateProfileData @JvmOverloads constructor(
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("user_name")
    val userName: String = ""
)
