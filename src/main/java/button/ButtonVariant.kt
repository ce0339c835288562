package button

/**
 * Emphasis level of a button, from primary to danger.
 */
enum class ButtonVariant {
    PRIMARY,    // Primary button
    SECONDARY,  // Secondary button
    DANGER      // Danger button
}
