/*
 * Runs AccountMediaUploadTask for the given LocalMedia once the account activity's lifecycle is at
 * least RESUMED, suspending until then. The block handed to RequestBlock builds a fresh
 * LifecycleWaitTask with the same activity and media and runs it.
 */
package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import app.tutor.request.RequestBlock
import com.ai.tutor.ui.activity.AccountInfoActivity
import com.luck.picture.lib.entity.LocalMedia
import kotlin.coroutines.Continuation

/**
 * 在 Activity 至少处于 RESUMED 状态时执行媒体处理任务。
 */
class LifecycleWaitTask(
    private val activity: AccountInfoActivity,
    private val media: LocalMedia,
    completion: Continuation<*>? = null
) : RequestBlock({ LifecycleWaitTask(activity, media).run() }) {

    suspend fun run() {
        activity.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
            AccountMediaUploadTask(activity, media, null).invokeSuspend(Unit)
        }
    }

}
