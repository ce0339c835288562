package io.trtc.tuikit.atomicxcore.api.live

/**
 * Audio/video statistics data for a single user.
 */
data class AVStatistics(
    /** User ID */
    var userID: String = "",
    /** Video bitrate */
    var videoBitrate: Int = 0,
    /** Video width */
    var videoWidth: Int = 0,
    /** Video height */
    var videoHeight: Int = 0,
    /** Video frame rate */
    var frameRate: Int = 0,
    /** Audio sample rate */
    var audioSampleRate: Int = 0,
    /** Audio bitrate */
    var audioBitrate: Int = 0
)
