package evdatra

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The live's current info, read-only over the manager's flow. */
class LiveInfoHolder(_liveInfoFlow: MutableStateFlow<LiveInfo>) {
    val liveInfo: StateFlow<LiveInfo> = _liveInfoFlow.asStateFlow()
}

/** The live room's media state: whether the local microphone is muted (null until known). */
class MediaState {
    val muteState = MutableStateFlow<Boolean?>(null)
}

/** The room's status. */
class StatusState

/** Holds the room's status. */
class StatusHolder {
    val state = StatusState()
}

/** The state of one live room. */
class RoomState2(val liveID: String)

/** Holds the state of one live room. */
class RoomStore2(liveID: String) {
    val state = RoomState2(liveID)
}

/** The state of one live session. */
class LiveSessionState(val liveID: String)

/** Holds the state of one live session. */
class LiveSessionStore(liveID: String) {
    val state = LiveSessionState(liveID)
}
