package app.image

import android.content.Context

/**
 * dp to pixels.
 */
object DisplayUtils {
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
