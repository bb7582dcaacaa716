/*
 * Passes a fixed 20L to p3_2.v; ParagraphInitializer calls it between status polls.
 */
package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2

suspend fun PauseDelay20() {
                    p3_2.v(20L)
                }
