/*
 * Passes a fixed 10L to p3_2.v; CharByCharReader calls it after each character.
 */
package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2

suspend fun PauseDelay10() {
                        p3_2.v(10L)
                    }
