package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2

suspend fun QueueDrainWatcher(owner: TutorSession) {
                                p3_2.v(20L)
                                // Wait until another paragraph is queued or the session is finished
                                while (owner.index >= owner.paragraphs.size && !owner.streamDone) {
                                    p3_2.v(20L)
                                }
                            }
