/*
 * Sends the given string, despite the parameter name file, as a multipart-typed body to uploadText
 * with the user's token. UploadTextCall wraps it in a RequestBlock.
 */
package app.tutor.request

import network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import user.UserManager
import kotlin.coroutines.Continuation

suspend fun uploadTextCall(file: String): Any? {
    val partImg = file.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return ApiClient.apiService.uploadText(partImg, UserManager.instance().token())
}

/** Java callers' request block. */
class UploadTextCall(file: String, completion: Continuation<*>?) : RequestBlock({ uploadTextCall(file) })
