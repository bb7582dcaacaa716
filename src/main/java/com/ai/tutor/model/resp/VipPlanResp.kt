package com.ai.tutor.model.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A VIP plan: prices in cents (finalPrice = price - deducted), duration in milliseconds. */
@Parcelize
data class VipPlanResp @JvmOverloads constructor(
    @SerializedName("_id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("price") val price: Int = 0,
    @SerializedName("finalPrice") val finalPrice: Int = 0,
    @SerializedName("deducted") val deducted: Int = 0,
    @SerializedName("duration") val duration: Long = 0L,
) : Parcelable
