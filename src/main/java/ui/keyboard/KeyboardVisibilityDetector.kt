package ui.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Detects keyboard height changes by comparing the bottom of the window's
 * visible display frame with the first bottom that was observed.
 *
 * @param decorView    The root view whose visible display frame is measured.
 * @param heightListener Optional callback for keyboard height changes.
 */
class KeyboardVisibilityDetector(
    private val decorView: View,
    private val heightListener: KeyboardHeightListener?
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var visibleHeight = 0
    /**
     * Starts at 0, not -1, so the first layout after construction computes height 0 and reports
     * nothing.
     */
    private var previousHeight = 0

    /** Forgets the measured baseline; the next layout only records the height. */
    fun reset() {
        previousHeight = -1
        visibleHeight = 0
    }

    override fun onGlobalLayout() {
        val currentVisibleFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(currentVisibleFrame)

        // The first layout after construction or reset() takes the current bottom as the
        // keyboard-hidden baseline. If the keyboard is already open then, later heights are
        // measured from that smaller bottom.
        if (visibleHeight == 0) {
            visibleHeight = currentVisibleFrame.bottom
        }

        // Example: baseline bottom 2000 and frame bottom 1200 give a keyboard height of 800. A
        // frame bottom back at 2000 gives 0.
        val currentKeyboardHeight = visibleHeight - currentVisibleFrame.bottom

        // -1 marks the layout right after reset(). That layout records the height without
        // notifying; afterwards only real changes are reported.
        if (previousHeight != -1 && previousHeight != currentKeyboardHeight) {
            heightListener?.onHeightChanged(currentKeyboardHeight)
        }

        previousHeight = currentKeyboardHeight
    }

    /**
     * Interface for keyboard height change notifications.
     */
    interface KeyboardHeightListener {
        /**
         * Called when the keyboard height changes.
         * @param height Current keyboard height in pixels (0 = hidden).
         */
        fun onHeightChanged(height: Int)
    }
}
