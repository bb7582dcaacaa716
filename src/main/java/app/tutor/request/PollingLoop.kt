/*
 * Suspends until UserManager reports ready, checking again every 10 milliseconds, and returns at
 * once if it is already ready.
 */
package app.tutor.request

import kotlinx.coroutines.delay
import user.UserManager

suspend fun pollingLoop() {
    while (!UserManager.instance().ready) {
        delay(10)
    }
}
