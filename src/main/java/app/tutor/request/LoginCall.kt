package app.tutor.request

import app.coroutine.LoginResultHandler
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import kotlin.coroutines.Continuation

/** Logs in with the phone and its SMS code: the answer is saved, then the handler hears the outcome. */
suspend fun loginCall(phone: String, code: String, handler: LoginResultHandler) {
    I3_2.e({ verifyPhoneCall(phone, code) }, LoginPhoneSaveLambda(phone, handler, null), null, ErrorCallbackLambda(handler, null))
}

/** Java callers' launch block. */
class LoginCall(phone: String, code: String, handler: LoginResultHandler, completion: Continuation<*>?) :
    RequestBlock({ loginCall(phone, code, handler) })
