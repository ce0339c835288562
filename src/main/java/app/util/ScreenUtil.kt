package app.util

import android.content.res.Resources

/**
 * Screen size conversions on the device's density.
 */
object ScreenUtil {
    /** dp (fractional) to whole pixels. */
    fun dp2pxFloat(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
