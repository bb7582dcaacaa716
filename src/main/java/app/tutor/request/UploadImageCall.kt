/*
 * Uploads an image for a question mode. If the user manager is not ready, it first waits on the IO
 * dispatcher until it is, so the token at the end is read only after readiness.
 */
package app.tutor.request

import com.ai.tutor.model.QuestionMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import user.UserManager
import java.io.File

suspend fun uploadImageCall(file: String, type: QuestionMode): Any? {
    // Checking readiness here skips the dispatcher switch when there is nothing to wait for.
    if (!UserManager.instance().ready) {
        withContext(Dispatchers.IO) {
            pollingLoop()
        }
    }

    val img = File(file)
    val partImg = MultipartBody.Part.createFormData("image", img.name,
        img.asRequestBody("multipart/form-data".toMediaTypeOrNull()))

    // The mode string travels as its own multipart field, next to the image part named image.
    val partType = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), type.mode)

    return ApiClient.apiService.uploadImage(partImg, partType, UserManager.instance().token())
}
