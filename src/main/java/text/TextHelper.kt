package text

/**
 * Text helper held by the barrage list; it needs no state of its own.
 */
class TextHelper
