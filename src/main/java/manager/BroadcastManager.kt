package manager

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The anchor's broadcast state that its widgets observe: the media state, whose isPipMode tells
 * whether picture-in-picture mode is on.
 */
class BroadcastManager {
    class MediaState {
        val isPipMode = MutableStateFlow(false)
    }

    val mediaState = MediaState()
}
