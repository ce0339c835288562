/*
 * Draws three white rounded vertical bars centered in the view and animates their heights while
 * the view is attached to a window. Attaching starts a repeating ValueAnimator whose update
 * listener rewrites barHeights and invalidates, so onDraw paints the new heights; detaching
 * cancels it.
 */
package com.callanex.uikit.livekitlocal.features.livelist.view.singlecolumn

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.sin

class LiveStatusView : View {
    companion object {
        private val colorWhite = Color.parseColor("#FFFFFF")

        // Each bar's height follows a phase-shifted half sine wave between 7dp and 22dp.
        private fun updateBarHeights(view: LiveStatusView, animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            for (i in 0 until 3) {
                // Bars are offset by 0.6 of a cycle: at value 0.5 the phases are 0.5, 0.1 and 0.7,
                // so bar 0 peaks at 22dp while bar 1 is near 7dp.
                val barPhase = (i * 0.6f + value) % 1f
                view.barHeights[i] = view.dpToPx(
                    7f + (sin(barPhase * PI) * 15).toFloat()
                )
            }
            view.invalidate()
        }
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = colorWhite
        it.style = Paint.Style.FILL
    }

    /**
     * Starts at the minimum height so bars show before the first animation frame.
     */
    private val barHeights = FloatArray(3) { dpToPx(7f) }

    private var animator: ValueAnimator? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun startAnimation() {
        // Stops any running animator before replacing it, so two animators never write barHeights
        // at once.
        animator?.takeIf { it.isRunning }?.cancel()
        val newAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            // REVERSE runs the value 0 to 1 to 0, so heights sweep back instead of jumping at each
            // repeat.
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener { animation -> updateBarHeights(this@LiveStatusView, animation) }
        }
        newAnimator.start()
        animator = newAnimator
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bars sit at 0, 5 and 10dp and are 2dp wide, spanning 12dp, so startX centers the group.
        val totalWidth = dpToPx(12f)
        val startX = (width - totalWidth) / 2
        val centerY = height / 2

        for (i in 0 until 3) {
            val left = startX + i * dpToPx(5f)
            val top = centerY - barHeights[i] / 2
            val right = dpToPx(2f) + left
            val bottom = barHeights[i] / 2 + centerY
            canvas.drawRoundRect(left, top, right, bottom, dpToPx(2f), dpToPx(2f), paint)
        }
    }

    /**
     * The added 0.5f is kept in the Float result, so every size here is half a pixel larger.
     */
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density + 0.5f

    /**
     * Keeps the animator reference; only re-attaching starts a new one.
     */
    fun stopAnimation() {
        animator?.cancel()
    }
}
