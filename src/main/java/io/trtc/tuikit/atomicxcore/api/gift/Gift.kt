/*
 * Immutable gift description with display text, icon and resource URLs, level, coin value and
 * free-form string extensions, all defaulted.
 */
package io.trtc.tuikit.atomicxcore.api.gift

data class Gift(
    val giftID: String = "",
    val name: String = "",
    val desc: String = "",
    val iconURL: String = "",
    val resourceURL: String = "",
    val level: Long = 0L,
    val coins: Long = 0,
    val extensionInfo: Map<String, String> = emptyMap(),
)
