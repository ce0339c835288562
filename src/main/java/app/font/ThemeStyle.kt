package app.font

import android.content.Context

/**
 * The tokens a theme gives its views: its color palette and its fonts.
 */
data class ThemeStyle(val colorPalette: ColorPalette, val fonts: Fonts = Fonts()) {
    val colors: ColorPalette
        get() = colorPalette

    /** Text sizes (sp) and weights; body is the size of dialog and list text. */
    data class Fonts(val body: FontSpec = FontSpec(16f, 400))

    companion object {
        fun dark(context: Context): ThemeStyle = ThemeStyle(ColorPalette.dark(context))

        fun light(context: Context): ThemeStyle = ThemeStyle(ColorPalette.light(context))
    }
}
