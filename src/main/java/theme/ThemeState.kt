package theme

/**
 * The current theme, as ThemeManager publishes it.
 */
data class ThemeState(val theme: Theme)
