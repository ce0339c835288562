/*
 * Passes every intercepted list touch to a gesture detector but never claims it, so the list still
 * scrolls normally.
 */
package io.trtc.tuikit.atomicxlocal.ai

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TapToggleTouchListener(private val detector: GestureDetector) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        return false
    }
}
