package lyric

/**
 * Where the lyric view draws its lines: against the right edge or in the middle.
 */
enum class LyricAlign {
    RIGHT,
    CENTER
}
