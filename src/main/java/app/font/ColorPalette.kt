package app.font

import android.content.Context
import android.graphics.Color
import preferences.ColorIndices

/**
 * Colors of a theme. The dialog background is picked from the theme's shades by the saved
 * indices; the dim mask behind a dialog is half-transparent black in both themes.
 */
data class ColorPalette(
    val dialogBackground: Int,
    val dialogMask: Int,
    val textPrimary: Int,
    val textSecondary: Int,
    val textRed: Int,
    val textBlue: Int,
    val divider: Int
) {
    companion object {
        private val DARK_SHADES = intArrayOf(Color.rgb(0x1F, 0x20, 0x24), Color.rgb(0x2B, 0x2C, 0x30))
        private val LIGHT_SHADES = intArrayOf(Color.WHITE, Color.rgb(0xF2, 0xF3, 0xF5))
        private val MASK = Color.argb(128, 0, 0, 0)
        private val RED = Color.rgb(0xE5, 0x45, 0x45)
        private val BLUE = Color.rgb(0x1C, 0x66, 0xE5)

        fun dark(context: Context, indices: ColorIndices = ColorIndices()): ColorPalette = ColorPalette(
            DARK_SHADES[indices.background.coerceIn(DARK_SHADES.indices)], MASK,
            Color.WHITE, Color.rgb(0x9B, 0x9B, 0x9B), RED, BLUE, Color.rgb(0x3A, 0x3C, 0x42)
        )

        fun light(context: Context, indices: ColorIndices = ColorIndices()): ColorPalette = ColorPalette(
            LIGHT_SHADES[indices.background.coerceIn(LIGHT_SHADES.indices)], MASK,
            Color.rgb(0x22, 0x22, 0x22), Color.rgb(0x6B, 0x6B, 0x6B), RED, BLUE, Color.rgb(0xE6, 0xE6, 0xE6)
        )
    }
}
