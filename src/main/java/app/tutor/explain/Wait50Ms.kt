/*
 * Suspends for 50 ms; PlaybackSegmentJob waits this long after releasing the player.
 */
package app.tutor.explain

import kotlinx.coroutines.delay

class Wait50Ms {

    /**
     * 挂起50毫秒。
     */
    suspend fun run() {
        delay(50)
    }
}
