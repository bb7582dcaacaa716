package app.tutor.request

import network.ApiClient
import java.util.LinkedHashMap

/** Asks the server to send an SMS login code to the phone. */
suspend fun submitRequest(phone: String): Any? {
    val params = LinkedHashMap<String, String>()
    params["phone"] = phone
    return ApiClient.apiService.sendCode(params)
}
