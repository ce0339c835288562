/*
 * Draws up to two expanding, fading rings centred in the view while running, for example around a
 * speaking seat. start seeds one ring and schedules a frame. Each onDraw may spawn another ring,
 * ages and draws every ring, drops the expired ones and then schedules the next frame. stop,
 * detaching from the window and any visibility change away from VISIBLE end the loop and clear the
 * rings. Styled attributes, when present, replace the default color and the inner and outer radii.
 */
package com.callanex.uikit.livekitlocal.voiceroomcore.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.callanex.uikit.livekitlocal.R

class VoiceWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Only the spawn time is stored; a ring's size, width and fade are all derived from its age at
     * draw time.
     */
    private data class Ripple(val startTime: Long)

    private val ripples = mutableListOf<Ripple>()
    private var isRunning = false
    private var lastSpawnTime = 0L
    private var centerX = 0f
    private var centerY = 0f

    private var rippleColor = DEFAULT_COLOR
    private var ringInnerRadius = dpToPx(20f)
    private var ringOuterRadius = dpToPx(42f)

    init {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.DouyinRippleView, defStyleAttr, 0)
            try {
                rippleColor = a.getColor(R.styleable.DouyinRippleView_ripple_color, rippleColor)
                ringInnerRadius = a.getDimensionPixelSize(R.styleable.DouyinRippleView_ripple_inner_radius, ringInnerRadius.toInt()).toFloat()
                ringOuterRadius = a.getDimensionPixelSize(R.styleable.DouyinRippleView_ripple_outer_radius, ringOuterRadius.toInt()).toFloat()
            } finally {
                a.recycle()
            }
        }
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun start() {
        // The guard keeps repeated calls, such as visibility callbacks, from restarting rings that
        // are already expanding.
        if (isRunning) return
        isRunning = true
        ripples.clear()
        val now = System.currentTimeMillis()
        lastSpawnTime = now
        ripples.add(Ripple(now))
        postInvalidateOnAnimation()
    }

    fun stop() {
        isRunning = false
        ripples.clear()
        removeCallbacks(null)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    companion object {
        private const val INTERVAL = 500L
        private const val LIFETIME = 1500L
        private val DEFAULT_COLOR = Color.parseColor("#66FFFFFF")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isRunning || ripples.isEmpty()) return

        val now = System.currentTimeMillis()
        // The center is recomputed on every frame so that it follows size changes.
        centerX = width / 2f
        centerY = height / 2f

        // With a 500 ms interval and a 1500 ms lifetime, the two-ring cap means a new ring appears
        // only after an older one has been removed.
        if (ripples.size < 2 && now - lastSpawnTime > INTERVAL) {
            lastSpawnTime = now
            ripples.add(Ripple(now))
        }

        val startStrokeWidth = dpToPx(2.5f)
        val endStrokeWidth = dpToPx(0.8f)
        val alpha = Color.alpha(rippleColor)
        paint.color = rippleColor

        val it = ripples.iterator()
        while (it.hasNext()) {
            val ripple = it.next()
            // Progress runs from 0 at spawn to 1 at LIFETIME. Example: at 750 ms, d is 0.5, the
            // stroke is 2.5 − 1.7 × 0.5 = 1.65 dp, alpha is half the color's own alpha, and with
            // the default radii r is 20 + 22 × 0.5 = 31 dp.
            val progress = (now - ripple.startTime) / LIFETIME.toFloat()

            if (progress > 1f) {
                it.remove()
                continue
            }

            val d = progress.coerceAtMost(1f)
            paint.strokeWidth = startStrokeWidth - (startStrokeWidth - endStrokeWidth) * d
            // This overrides the alpha set with paint.color above, so each ring fades from the
            // configured color's alpha rather than from full opacity.
            paint.alpha = (alpha * (1 - d)).toInt()
            val r = ringInnerRadius + (ringOuterRadius - ringInnerRadius) * d
            canvas.drawCircle(centerX, centerY, r, paint)
        }

        // Frames keep coming only while running; once stop clears the flag, the final invalidate
        // draws nothing.
        if (isRunning) postInvalidateOnAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also fires when an ancestor's visibility changes, and any state other than VISIBLE
        // stops the animation.
        if (visibility == VISIBLE) start() else stop()
    }

    private fun dpToPx(dp: Float): Float = dp * context.resources.displayMetrics.density
}
