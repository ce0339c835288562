/*
 * Mutable call options whose timeout defaults to 30 and whose other fields default to blank or
 * false.
 */
package io.trtc.tuikit.atomicxcore.api.call

data class CallParams(
    var roomId: String = "",
    var timeout: Int = 30,
    var userData: String = "",
    var chatGroupId: String = "",
    var isEphemeralCall: Boolean = false
)
