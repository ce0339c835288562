package io.trtc.tuikit.atomicxcore.impl.view.call.float_

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Drags a float window's container inside its owner view; a single tap clicks the container.
 */
internal class FloatGestureListener(private val container: View, private val owner: View) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        container.performClick()
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The container stays wholly inside the owner.
        val maxX = (owner.width - container.width - container.left).toFloat()
        val maxY = (owner.height - container.height - container.top).toFloat()
        container.translationX = (container.translationX - distanceX).coerceIn(-container.left.toFloat(), maxOf(maxX, -container.left.toFloat()))
        container.translationY = (container.translationY - distanceY).coerceIn(-container.top.toFloat(), maxOf(maxY, -container.top.toFloat()))
        return true
    }
}
