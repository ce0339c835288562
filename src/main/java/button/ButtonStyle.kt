package button

/**
 * How a button's background and border are drawn.
 */
enum class ButtonStyle {
    FILLED,     // Filled background color
    OUTLINED,   // Border + transparent background
    TEXT        // Transparent background, emphasize by text color
}
