/*
 * Gives each preset button size its dp dimensions; icon size and height are converted to pixels
 * per context, while text size stays raw.
 */
package button

import android.content.Context
import app.image.DisplayUtils

enum class ButtonSize(private val iconSize: Float, private val height: Float, val textSize: Float) {
    XS(24f, 48f, 14f),
    S(32f, 64f, 16f),
    M(40f, 80f, 20f),
    L(48f, 96f, 20f);

    fun getIconSizePx(context: Context): Int {
        return DisplayUtils.dpToPx(context, iconSize)
    }

    fun getHeightPx(context: Context): Int {
        return DisplayUtils.dpToPx(context, height)
    }
}
