/*
 * Forwards the type code and the current user's token to the API's fetchByType request.
 */
package app.tutor.request

import network.ApiClient
import user.UserManager

suspend fun fetchTokenCall(type: Int): Any? {
    return ApiClient.apiService.fetchByType(type, UserManager.instance().token())
}
