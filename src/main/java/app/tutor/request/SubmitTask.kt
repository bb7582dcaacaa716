/*
 * Sends params through submitRequest and passes it to I3_2.e. The success and error handlers given
 * with it both wrap the same login result handler, which may be null.
 */
package app.tutor.request

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import app.coroutine.LoginResultHandler
import kotlin.coroutines.Continuation

suspend fun submitTask(params: String, obj: LoginResultHandler?) {
    I3_2.e({ submitRequest(params) }, responseSuccessLambda(obj), null, responseErrorLambda(obj))
}

/** Java callers' launch block: sends the SMS code (obj may be null). */
class SubmitTask(params: String, obj: LoginResultHandler?, completion: Continuation<*>?) : RequestBlock({ submitTask(params, obj) })

fun responseSuccessLambda(obj: LoginResultHandler?) = ResponseSuccessLambda(obj, null)

fun responseErrorLambda(obj: LoginResultHandler?) = ResponseErrorLambda(obj, null)
