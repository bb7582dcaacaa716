/*
 * Single-field Gson response; @Keep stops shrinking from removing it.
 */
package com.ai.tutor.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DefaultResp(@SerializedName("message") val message: String = "")
