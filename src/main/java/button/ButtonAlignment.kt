package button

/**
 * Placement of the icon relative to the text inside a button.
 */
enum class ButtonAlignment {
    START,  // Icon left, text right
    END,    // Text left, icon right
    NONE    // Icon center only or text center only
}
