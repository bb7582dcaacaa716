/*
 * Calls p3_2.v with 50; FinishExplainCoroutine runs it before calling onComplete.
 */
package app.tutor.explain

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2

class DelayCoroutine {

    suspend fun run() {
        p3_2.v(50)
    }
}
