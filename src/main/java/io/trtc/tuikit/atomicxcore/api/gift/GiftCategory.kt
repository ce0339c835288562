/*
 * Read-only group of gifts with its own extension map; changing any field means building a copy.
 */
package io.trtc.tuikit.atomicxcore.api.gift

data class GiftCategory(
    val categoryID: String = "",
    val name: String = "",
    val desc: String = "",
    val extensionInfo: Map<String, String> = emptyMap(),
    val giftList: List<Gift> = emptyList(),
)
