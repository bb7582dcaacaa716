/*
 * Draws a centred row of rounded white bars as feedback while voice is recorded. Messages on a
 * main-looper Handler, which the view handles itself, drive the animation. setVoiceLevel posts
 * each level as message 2. A level under 30 starts an idle wave (message 3) that slides
 * BAR_HEIGHTS across the bars every 100 ms. A louder level stops the wave and starts a bounce loop
 * (message 1) that updates each bar about every 16 ms. onDraw paints the bar rects that these
 * loops update, attaching restarts the loop that animating selects, and detaching removes both.
 */
package com.ai.tutor.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import m1.VoiceBar
import java.util.Random

class VoiceRecordAnimView(
	context: Context, attrs: AttributeSet?
) : View(context, attrs, 0), Handler.Callback {

	
	private val paint = Paint()
	/**
	 * There is one entry per scale in init, 56 in all, drawn in list order.
	 */
	private val bars = ArrayList<VoiceBar>()
	private val handler = Handler(Looper.getMainLooper(), this)
	private val interpolator = BounceInterpolator()
	/**
	 * This is the bar index where the BAR_HEIGHTS pattern starts during the idle wave.
	 */
	private var barOffset = 0
	/**
	 * True while the idle wave runs.
	 */
	private var animating = false

	init {
		val scales = floatArrayOf(
			0.1f, 0.15f, 0.25f, 0.15f, 0.25f, 0.35f, 0.45f, 0.55f, 0.45f, 0.35f,
			0.25f, 0.15f, 0.25f, 0.2f, 0.25f, 0.3f, 0.35f, 0.25f, 0.15f, 0.25f,
			0.35f, 0.45f, 0.55f, 0.45f, 0.35f, 0.25f, 0.15f, 0.25f, 0.35f, 0.45f,
			0.55f, 0.45f, 0.35f, 0.25f, 0.15f, 0.25f, 0.25f, 0.15f, 0.25f, 0.35f,
			0.3f, 0.25f, 0.25f, 0.15f, 0.25f, 0.35f, 0.45f, 0.55f, 0.45f, 0.35f,
			0.25f, 0.15f, 0.25f, 0.2f, 0.15f, 0.1f
		)
		paint.color = Color.parseColor("#FFFFFF")
		paint.style = Paint.Style.FILL
		paint.strokeCap = Paint.Cap.ROUND
		paint.strokeJoin = Paint.Join.ROUND

		bars.clear()
		// Each scale s gives an amplitude of (20 * s).toInt() and a duration of 400 / s ms, so
		// 0.25 gives 5 and 1600 ms, and smaller bars bounce more slowly. Random.nextInt needs an
		// amplitude above zero; the smallest scale, 0.1, still gives 2.
		for (s in scales) {
			val amplitude = (20 * s).toInt()
			// Each rect is 4 px wide and centred on the origin; onDraw moves the canvas to each
			// bar's position.
			val rect = RectF(
				-2f,
				-amplitude.toFloat() / 2,
				2f,
				amplitude.toFloat() / 2
			)
			VoiceBar().apply {
				up = true
				scale = 1f
				this.amplitude = amplitude
				this.rect = rect
				height = Random().nextInt(amplitude)
				scale = s
				progress = s
				duration = (1f / s * 400).toInt()

			}.also {
				bars.add(it)
			}
		}
	}

	fun setVoiceLevel(db: Int) {
		
		if (lastLevelTime == 0L) {
			lastLevelTime = System.currentTimeMillis()
		}
		// Posting the level makes the update run on the main thread, whatever thread calls this
		// method.
		val m = Message.obtain()
		m.obj = Integer.valueOf(db)
		m.what = 2
		handler.sendMessage(m)
	}

	var lastLevelTime: Long = 0

	override fun handleMessage(msg: Message): Boolean {

		when (msg.what) {
			2 -> {
				val db = msg.obj as Int
				// Quiet levels start the wave only once, and further quiet levels leave it
				// running.
				if (db < 30) {
					if (!animating) {
						animating = true
						barOffset = bars.size - 1
						handler.sendEmptyMessage(3)
					}

					return true
				}
				// The amplitude becomes scale times the level, so scale 0.55 at 60 gives 33.
				animating = false
				handler.removeMessages(3)
				for (voiceBar in bars) {
					voiceBar.progress = 0f
					voiceBar.up = false
					voiceBar.amplitude = (voiceBar.scale * db).toInt()
				}

				handler.sendEmptyMessage(1)
			}
			
			1 -> {
				for (voiceBar in bars) {
					// Progress grows by 16 / duration per frame, so half a bounce lasts about
					// duration ms. While up is true the height falls from amplitude toward zero,
					// otherwise it rises, and the direction flips whenever progress reaches 1.
					val step = 16.toFloat() / voiceBar.duration
					val nextProgress = (voiceBar.progress + step)
					val interpolation = interpolator.getInterpolation(nextProgress)
					val targetHeight =
						if (voiceBar.up) ((1 - interpolation) * voiceBar.amplitude).toInt()
						else (interpolation * voiceBar.amplitude).toInt()
					if (nextProgress >= 1) {
						voiceBar.up = !voiceBar.up
						voiceBar.progress = 0f
					} else {
						voiceBar.progress = nextProgress
					}
					// Bars never drop below 10 px.
					if (targetHeight < 10) {
						voiceBar.height = 10
					} else {
						voiceBar.height = targetHeight
					}
					
					voiceBar.rect?.top =
						-(voiceBar.height) * 1f / 2
					voiceBar.rect?.bottom =
						(voiceBar.height) * 1f / 2
				}
				invalidate()
				// Removing any pending frame before posting the next keeps a single loop, even
				// though several callers send message 1.
				handler.removeMessages(1)
				handler.sendEmptyMessageDelayed(1, 16)
			}
			3 -> {
				if (!animating) {
					return true
				}
				handler.removeMessages(1)
				for (i in bars.indices) {
					val bar = bars[i]
					// A bar shows BAR_HEIGHTS[i - barOffset] when that index is in range,
					// otherwise 10. With barOffset 3, bars 3 to 9 show 15, 20, 25, 30, 25, 20, 15.
					val offset = i - barOffset
					
					if (offset >= 0 && offset < BAR_HEIGHTS.size) {
						bar.height = BAR_HEIGHTS[offset]
					} else {
						bar.height = 10
					}
					
					bar.rect?.top = -bar.height / 2f
					bar.rect?.bottom = bar.height / 2f
				}

				// The pattern moves one bar left per tick; once it has fully left the row, it
				// restarts at the last bar.
				barOffset--
				if (barOffset == -BAR_HEIGHTS.size) {
					barOffset = bars.size - 1
				}

				invalidate()
				handler.removeMessages(3)
				handler.sendEmptyMessageDelayed(3, 100)
			}
		}
		return true
	}

	
	override fun onDraw(canvas: Canvas) {
		canvas.save()
		canvas.translate(
			width / 2f,
			height / 2f
		)
		// This shifts left by half the row width, 55 gaps of 9 px, which is 247.5 px, so the row
		// is centred.
		canvas.translate(
			-((bars.size - 1) / 2f * 9),
			0F
		)
		bars.forEach { voiceBar ->
			canvas.drawRoundRect(
				voiceBar.rect!!, 5f, 5f, paint
			)
			canvas.translate(9f, 0f)
		}

		canvas.restore()
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Restarts the bounce loop after a size change.
		handler.sendEmptyMessage(1)

	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (animating) handler.sendEmptyMessage(3) else handler.sendEmptyMessage(1)
	}

	override fun onDetachedFromWindow() {
		// Pending frames are removed so that neither loop keeps posting while the view is
		// detached.
		handler.removeMessages(1)
		handler.removeMessages(3)
		super.onDetachedFromWindow()
	}

	companion object {
		@JvmField
		val BAR_HEIGHTS = intArrayOf(15, 20, 25, 30, 25, 20, 15)
	}
}
