/*
 * Battle request settings passed to requestBattle: duration, response flag and extension string.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class BattleConfig(
    var duration: Int = 0,
    var needResponse: Boolean = false,
    var extensionInfo: String = ""
)
