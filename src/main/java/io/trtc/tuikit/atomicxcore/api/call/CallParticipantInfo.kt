package io.trtc.tuikit.atomicxcore.api.call

import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality

/**
 * A fresh participant starts with status None, microphone and camera both off.
 */
data class CallParticipantInfo(
    var id: String = "",
    var name: String = "",
    var avatarUrl: String = "",
    var remark: String = "",
    var status: CallParticipantStatus = CallParticipantStatus.None,
    var isMicrophoneOpened: Boolean = false,
    var isCameraOpened: Boolean = false
) {
    /** A call tile's last speaker volume and network quality, kept outside equality and copy. */
    var volume: Int = 0
    var networkQuality: NetworkQuality = NetworkQuality.UNKNOWN
}
