package app.tutor.request

import com.ai.tutor.model.QuestionMode
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import dialog.Logger2
import loading.LoadingDialogParams
import manager.ActivityStack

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
    val fragment = ActivityStack.instance().currentActivity()
    // The dialog shows only if params is true and an activity is current. Otherwise imagePath
    // becomes null.
    val loadingDialogParams = if (params && fragment != null) {
        val fragmentManager = fragment.supportFragmentManager
        Logger2.show(fragmentManager, LoadingDialogParams(text, 62), 300)
    } else null

    value.imagePath = loadingDialogParams

    // The last handler gets obj3 plus file and mode, the same inputs the upload used.
    I3_2.e(
        { uploadImageCall(file, mode) }, textExtractionLambda(value, file, obj, obj2)
        , null, questionRetryLambda(obj3, value, obj, obj2, file, mode))
}
