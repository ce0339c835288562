package preferences

import android.content.Context

/**
 * Which of a theme's shades its palette uses. A saved palette id "<theme>_<n>" picks shade n of
 * that theme; any other id keeps the first shade.
 */
data class ColorIndices(val background: Int = 0) {
    companion object {
        fun resolve(context: Context, fontId: String, themeId: String): ColorIndices {
            val shade = fontId.removePrefix(themeId + "_").takeIf { it != fontId }?.toIntOrNull()
            return ColorIndices(shade ?: 0)
        }
    }
}
