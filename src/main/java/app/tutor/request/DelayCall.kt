/*
 * Suspends for one second, then yields an empty list as its result.
 */
package app.tutor.request

import kotlinx.coroutines.delay

suspend fun delayCall(): Any {
    delay(1000)
    return emptyList<Any>()
}
