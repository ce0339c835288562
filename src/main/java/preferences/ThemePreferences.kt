package preferences

import android.content.Context

/**
 * The saved theme choice: the theme id, the palette ("font") id and whether dark mode is preferred.
 */
class ThemePreferences(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun hasSavedTheme(): Boolean = prefs.contains(KEY_THEME_ID)

    fun getSavedThemeId(): String? = prefs.getString(KEY_THEME_ID, null)

    fun getSavedFontId(): String? = prefs.getString(KEY_FONT_ID, null)

    fun isDarkModePreferred(): Boolean = prefs.getBoolean(KEY_DARK_MODE, true)

    companion object {
        const val PREFS_NAME = "theme_preferences"
        const val KEY_THEME_ID = "theme_id"
        const val KEY_FONT_ID = "font_id"
        const val KEY_DARK_MODE = "dark_mode"
    }
}
