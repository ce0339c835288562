package theme

import android.content.Context
import app.font.ColorPalette
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import preferences.ColorIndices
import preferences.ThemePreferences

/**
 * ThemeManager - Centralized theme state backed by saved preferences.
 *
 * Exposes the current theme as a [StateFlow].
 *
 * Pattern: Singleton; Observer via StateFlow.
 */
class ThemeManager private constructor(context: Context) {
    /**
     * Keeps only the application context, so the singleton does not hold on to a shorter-lived
     * context.
     */
    private val appContext: Context = context.applicationContext

    // ---------------------------------------------------------------
    // State
    // ---------------------------------------------------------------
    private val _theme = MutableStateFlow(ThemeState(Theme.createDarkTheme(appContext)))
    /**
     * Holds the dark theme until a saved theme is applied in init.
     */
    val themeFlow: StateFlow<ThemeState> = _theme.asStateFlow()

    private var themePreferences: ThemePreferences = ThemePreferences(appContext)

    /**
     * Initializers and init blocks run in declaration order. This block must stay below
     * themePreferences, or applySavedTheme would read it before it is assigned.
     */
    init {
        // Auto-apply saved theme preference on first init
        applySavedTheme()
    }

    // ---------------------------------------------------------------
    // Internal
    // ---------------------------------------------------------------
    private fun applySavedTheme() {
        // A saved theme id wins. Without one, the dark-mode preference keeps the initial dark theme
        // (applyDefaultTheme changes nothing), and its absence applies the light theme.
        if (themePreferences.hasSavedTheme()) {
            val savedId = themePreferences.getSavedThemeId()
            if (savedId != null) {
                applyThemeById(savedId)
                return
            }
        }
        // Fallback when dark mode is preferred
        if (themePreferences.isDarkModePreferred()) {
            applyDefaultTheme()
        } else {
            setTheme(Theme.createLightTheme(appContext))
        }
    }

    private fun applyThemeById(id: String) {
        // Any id other than "dark" or "light" falls back to the light theme.
        val theme = when (id) {
            "dark" -> Theme.createDarkTheme(appContext)
            "light" -> Theme.createLightTheme(appContext)
            else -> Theme.createLightTheme(appContext)
        }

        // Apply saved font ID if available, converting to ColorPalette
        val savedFontId = themePreferences.getSavedFontId()
        if (savedFontId != null) {
            // resolve receives the saved id as stored, even when it fell back to light. Only
            // "dark" selects the dark palette; every other id gets the light one.
            val colorIndices = ColorIndices.resolve(appContext, savedFontId, id)
            val colorPalette = if (id == "dark") {
                ColorPalette.dark(appContext, colorIndices)
            } else {
                ColorPalette.light(appContext, colorIndices)
            }
            // Keeps the base id and displayName; copy replaces only the color palette.
            val customTheme = Theme(
                id = theme.id,
                displayName = theme.displayName,
                tokens = theme.tokens.copy(colorPalette = colorPalette)
            )
            setTheme(customTheme)
            return
        }

        setTheme(theme)
    }

    /** Leaves the current theme unchanged. */
    private fun applyDefaultTheme() {
    }

    private fun setTheme(theme: Theme) {
        _theme.value = ThemeState(theme)
    }

    companion object {
        @Volatile
        private var sInstance: ThemeManager? = null

        /**
         * Get the singleton ThemeManager instance.
         *
         * @param context Any context — the application context is used internally
         */
        fun getInstance(context: Context): ThemeManager {
            // Double-checked locking. The volatile read is the fast path, and the second check
            // under the lock ensures concurrent first calls create only one instance.
            return sInstance ?: synchronized(this) {
                sInstance ?: ThemeManager(context.applicationContext).also { sInstance = it }
            }
        }
    }
}
