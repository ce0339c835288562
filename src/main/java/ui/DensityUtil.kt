package ui

import android.content.res.Resources

/**
 * dp to pixels on the device's screen density.
 */
object DensityUtil {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
