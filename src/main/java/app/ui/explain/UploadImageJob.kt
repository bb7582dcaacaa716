/*
 * Sends an image file and the question mode as a multipart request to ApiClient.apiService,
 * together with the current user's token. UploadImageJob wraps that suspend call in a RequestBlock
 * whose lambda passes on the constructor's path and mode.
 */
package app.ui.explain

import user.UserManager
import app.tutor.request.RequestBlock

import com.ai.tutor.model.QuestionMode

import network.ApiClient

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import kotlin.coroutines.Continuation

/**
 * 图片上传任务：把图片作为表单字段 "image"，连同题目模式一起以 multipart 方式上传。
 *
 * @param filePath 图片路径
 * @param questionMode 题目模式，其 mode 作为表单字段随图片一起上传
 * @return 接口返回结果
 */
suspend fun uploadImage(filePath: String, questionMode: QuestionMode): Any? {
    val uploadFile = File(filePath)
    // asRequestBody streams the file when the request is written, so an unreadable path fails
    // during the upload call, not here.
    val photoRequestFile =
        uploadFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    val body = MultipartBody.Part.createFormData("image", uploadFile.name, photoRequestFile)
    // The mode string becomes its own part with the same media type, sent alongside the "image"
    // part.
    val image = questionMode.mode.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    return ApiClient.apiService.uploadQuestionImage(body, image, UserManager.instance().token())
}

/** Java callers' request block (SampleQuestionView). */
class UploadImageJob(filePath: String, questionMode: QuestionMode, completion: Continuation<*>?) : RequestBlock({ uploadImage(filePath, questionMode) })
