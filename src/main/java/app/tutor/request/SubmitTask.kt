package app.tutor.request

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import app.coroutine.LoginResultHandler

suspend fun submitTask(params: String, obj: LoginResultHandler) {
    // Request first, then the success and error handlers built from obj; the third slot is null.
    I3_2.e({ submitRequest(params) }, responseSuccessLambda(obj), null, responseErrorLambda(obj))
}
