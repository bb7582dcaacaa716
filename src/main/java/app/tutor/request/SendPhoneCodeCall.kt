/*
 * Posts the current user's phone number under the key phone, with the user's token, to the
 * sendPhoneCode endpoint.
 */
package app.tutor.request

import network.ApiClient
import user.UserManager
import java.util.LinkedHashMap

suspend fun sendPhoneCodeCall(): Any? {
    val params = LinkedHashMap<String, String>()
    params["phone"] = UserManager.instance().phone()
    return ApiClient.apiService.sendPhoneCode(params, UserManager.instance().token())
}
