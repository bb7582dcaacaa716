/*
 * Suspends the calling coroutine for 10 ms without blocking its thread.
 */
package app.tutor.explain

import kotlinx.coroutines.delay

class Wait10Ms {

    /**
     * 挂起10毫秒。
     */
    suspend fun run() {
        delay(10)
    }
}
