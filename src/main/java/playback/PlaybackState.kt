package playback

/** Where the current song's playback stands. */
enum class PlaybackState { PLAY, PAUSE, STOP }
