package app.font

import android.content.Context

/**
 * The tokens a theme gives its views: its color palette.
 */
data class ThemeStyle(val colorPalette: ColorPalette) {
    val colors: ColorPalette
        get() = colorPalette

    companion object {
        fun dark(context: Context): ThemeStyle = ThemeStyle(ColorPalette.dark(context))

        fun light(context: Context): ThemeStyle = ThemeStyle(ColorPalette.light(context))
    }
}
