package io.trtc.tuikit.atomicxcore.api.call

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
)
