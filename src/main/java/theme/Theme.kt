package theme

import android.content.Context
import app.font.ThemeStyle

/**
 * Theme - Represents a complete UI theme.
 *
 * Immutable data structure containing a unique identifier, display name,
 * and the [ThemeStyle] that backs the theme's tokens.
 */
data class Theme(
    val id: String,
    val displayName: String,
    val tokens: ThemeStyle
) {

    // ---------------------------------------------------------------
    // Factory methods
    // ---------------------------------------------------------------

    companion object Factory {

        /**
         * Create the default dark theme.
         */
        fun createDarkTheme(context: Context): Theme {
            // ThemeManager matches the id "dark" when restoring a saved theme, so keep both
            // strings in sync.
            return Theme(
                id = "dark",
                displayName = "Dark",
                tokens = ThemeStyle.dark(context)
            )
        }

        /**
         * Create the default light theme.
         */
        fun createLightTheme(context: Context): Theme {
            // ThemeManager matches the id "light" too, and it also serves as the fallback for
            // unknown saved ids.
            return Theme(
                id = "light",
                displayName = "Light",
                tokens = ThemeStyle.light(context)
            )
        }
    }
}
