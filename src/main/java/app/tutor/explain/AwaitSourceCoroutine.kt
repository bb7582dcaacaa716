/*
 * Passes the session's job, when it is non-null, to p3_2.e and hands any Throwable raised by that
 * call to p3_2.s instead of rethrowing it.
 */
package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlinx.coroutines.CoroutineScope

class AwaitSourceCoroutine(
    private val source: TutorSession
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            source.job?.let { p3_2.e(it) }
        } catch (t: Throwable) {
            p3_2.s(t)
        }
    }
}
