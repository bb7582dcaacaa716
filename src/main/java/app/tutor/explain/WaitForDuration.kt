/*
 * Suspends for the given milliseconds; a value of zero or less returns at once.
 */
package app.tutor.explain

import kotlinx.coroutines.delay

class WaitForDuration(
    private val delayMillis: Long
) {

    /**
     * 挂起指定时间（毫秒）。
     */
    suspend fun run() {
        delay(delayMillis)
    }
}
