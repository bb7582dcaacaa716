/*
 * Profile update response that wraps UpdateProfileData under the data key; missing keys keep their
 * zero or empty defaults.
 */
package com.ai.tutor.model

import com.google.gson.annotations.SerializedName

data class UpdateProfileResp @JvmOverloads constructor(
    @SerializedName("total_pages")
    val totalPages: Int = 0,
    @SerializedName("data")
    val data: UpdateProfileData = UpdateProfileData()
)
