/*
 * Builds one multipart part named images for each path, in list order, adds text and subject
 * fields, and posts them all with the user's token to uploadImages. UploadImagesCall wraps this
 * call in a RequestBlock.
 */
package app.tutor.request

import network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import user.UserManager
import java.io.File
import kotlin.coroutines.Continuation

suspend fun uploadImagesCall(file: List<String>, text: String, obj: String): Any? {
    val images = ArrayList<MultipartBody.Part>()
    // An empty list still sends the request, just with no image parts.
    for (f in file) {
        val img = File(f)
        images.add(MultipartBody.Part.createFormData("images", img.name, img.asRequestBody("multipart/form-data".toMediaTypeOrNull())))
    }
    val txt = text.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    // obj is sent as the subject field.
    val subject = obj.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return ApiClient.apiService.uploadImages(images, txt, subject, UserManager.instance().token())
}

/** Java callers' request block. */
class UploadImagesCall(file: List<String>, text: String, obj: String, completion: Continuation<*>?) : RequestBlock({ uploadImagesCall(file, text, obj) })
