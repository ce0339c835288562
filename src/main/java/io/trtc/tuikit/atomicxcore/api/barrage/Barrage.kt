/*
 * Holds one live-room chat message as a mutable record: sender, order and time, text or custom
 * business payload, and extension pairs.
 */
package io.trtc.tuikit.atomicxcore.api.barrage

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

data class Barrage(
    var liveID: String = "",
    var sender: LiveUserInfo = LiveUserInfo(),
    var sequence: Long = 0,
    var timestampInSecond: Long = 0,
    var messageType: BarrageType = BarrageType.TEXT,
    var textContent: String = "",
    var extensionInfo: Map<String, String> = emptyMap(),
    var businessID: String = "",
    var data: String = ""
)
