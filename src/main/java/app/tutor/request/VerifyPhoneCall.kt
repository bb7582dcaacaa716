/*
 * Posts str as phone and str2 as code to verifyPhone. No user token is attached.
 */
package app.tutor.request

import network.ApiClient
import java.util.LinkedHashMap

suspend fun verifyPhoneCall(str: String, str2: String): Any? {
    val params = LinkedHashMap<String, String>()
    params["phone"] = str
    params["code"] = str2
    return ApiClient.apiService.verifyPhone(params)
}
