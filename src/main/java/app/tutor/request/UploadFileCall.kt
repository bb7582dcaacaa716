/*
 * Uploads one local file as a multipart part named file, labelled with the file's own name, to the
 * uploadFile endpoint with the user's token. UploadFileCall wraps the same call in a RequestBlock.
 */
package app.tutor.request

import network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import user.UserManager
import java.io.File
import kotlin.coroutines.Continuation

suspend fun uploadFileCall(file: String): Any? {
    val img = File(file)
    // OkHttp reads the file body only when the request is written, so a missing file fails during
    // the send rather than on this line.
    val partImg = MultipartBody.Part.createFormData("file", img.name, img.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
    return ApiClient.apiService.uploadFile(partImg, UserManager.instance().token())
}

/** Java callers' request block. */
class UploadFileCall(file: String, completion: Continuation<*>?) : RequestBlock({ uploadFileCall(file) })
