package m1

import android.graphics.RectF

/**
 * One bar of the voice-record animation: its rectangle around the centre line, its current height,
 * the amplitude it bounces to, and where it is in its bounce (progress 0..1 over duration ms,
 * going up or down).
 */
class VoiceBar {
    var up: Boolean = true
    var scale: Float = 1f
    var amplitude: Int = 0
    var height: Int = 0
    var progress: Float = 0f
    var duration: Int = 400
    var rect: RectF? = null
}
