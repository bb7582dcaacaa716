/*
 * Forwards the per-character wait computed in ParagraphPlayback to p3_2.v unchanged.
 */
package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2

suspend fun DelayByLength(delayMillis: Long) {
                                p3_2.v(delayMillis)
                            }
