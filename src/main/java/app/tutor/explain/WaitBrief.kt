/*
 * Suspends for 20 milliseconds; PlayParagraphs uses it as its status-polling interval.
 */
package app.tutor.explain

import kotlinx.coroutines.delay

class WaitBrief : SuspendBlock {
    override suspend fun invoke() {
        delay(20)
    }
}
