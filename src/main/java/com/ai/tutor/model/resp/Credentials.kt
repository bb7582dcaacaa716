/*
 * Gson holder for temporary credentials whose Expiration string getExpiredTime turns into epoch
 * millis, returning 0 when parsing throws.
 */
package com.ai.tutor.model.resp

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class Credentials(
    @SerializedName("SecurityToken")
    val securityToken: String = "",
    @SerializedName("AccessKeyId")
    val accessKeyId: String = "",
    @SerializedName("AccessKeySecret")
    val accessKeySecret: String = "",
    @SerializedName("Expiration")
    val expiration: String = ""
) {

    // Expiration as epoch millis (UTC), or 0 if it can't be parsed
    fun getExpiredTime(): Long {
        return runCatching {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            // The trailing 'Z' in the pattern is a quoted literal, not a zone, so UTC must be set
            // here or the device zone would shift the result.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            simpleDateFormat.parse(expiration)?.time ?: 0L
        }.getOrDefault(0L)
    }
}
