/*
 * Starts a question session from an image file. When asked to, it first shows a loading dialog on
 * the current activity and stores what the show call returns on the view model. It then passes an
 * upload call for the file and mode to I3_2.e, together with a text-extraction handler and a retry
 * handler.
 */
package app.tutor.request

import com.ai.tutor.model.QuestionMode
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import androidx.fragment.app.FragmentActivity
import dialogs.Logger2
import loading.LoadingDialogParams
import manager.ActivityStack
import kotlin.coroutines.Continuation

suspend fun startSessionTask(
    value: QuestionViewModel,
    params: Boolean,
    text: String,
    file: String,
    mode: QuestionMode,
    obj: Int,
    obj2: Int,
    obj3: Int
) {
    // A null top activity, or one that is not a FragmentActivity, gives null here, so no dialog is
    // shown even when params is true.
    val fragment = ActivityStack.instance().currentActivity() as? FragmentActivity
    val loadingDialogParams = if (params && fragment != null) {
        val fragmentManager = fragment.supportFragmentManager
        Logger2.show(fragmentManager, LoadingDialogParams(text, 62), 300)
    } else null

    // This is set before the upload starts, so imagePath is null whenever no dialog was shown.
    value.imagePath = loadingDialogParams

    I3_2.e(
        { uploadImageCall(file, mode) }, textExtractionLambda(value, file, obj, obj2)
        , null, questionRetryLambda(obj3, value, obj, obj2, file, mode))
}

/** Java callers' launch block. */
class StartSessionTask(value: QuestionViewModel, params: Boolean, text: String, file: String, mode: QuestionMode, obj: Int, obj2: Int, obj3: Int, completion: Continuation<*>?) :
    RequestBlock({ startSessionTask(value, params, text, file, mode, obj, obj2, obj3) })

fun textExtractionLambda(value: QuestionViewModel, file: String, obj: Int, obj2: Int) = TextExtractionLambda(value, file, obj, obj2, null)

fun questionRetryLambda(obj3: Int, value: QuestionViewModel, obj: Int, obj2: Int, file: String, mode: QuestionMode) =
    QuestionRetryLambda(obj3, value, obj, obj2, file, mode, null)
