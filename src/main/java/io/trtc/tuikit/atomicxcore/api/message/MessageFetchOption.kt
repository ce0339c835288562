/*
 * Paging parameters for a message fetch; the defaults request 20 older messages using the All
 * filter.
 */
package io.trtc.tuikit.atomicxcore.api.message

data class MessageFetchOption(
    val message: MessageInfo? = null,
    val messageSeq: Long = 0L,
    val direction: MessageFetchDirection = MessageFetchDirection.OLDER,
    val filterType: MessageFilterType = MessageFilterType.All,
    val pageCount: Int = 20
)
