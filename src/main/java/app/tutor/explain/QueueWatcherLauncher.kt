/*
 * Runs QueueDrainWatcher under p3_2.A0 with the IO dispatcher. QueueDrainWatcher loops until the
 * index points at a queued paragraph or streamDone is set.
 */
package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import kotlinx.coroutines.Dispatchers

suspend fun QueueWatcherLauncher(owner: TutorSession) {
                        p3_2.A0(Dispatchers.IO) {
                            QueueDrainWatcher(owner)
                        }
}
