/*
 * Suspends for 20 ms; ParagraphProcessor uses it as its poll interval.
 */
package app.tutor.explain

import kotlinx.coroutines.delay

class Wait20Ms {

    /**
     * 挂起20毫秒。
     */
    suspend fun run() {
        delay(20)
    }
}
