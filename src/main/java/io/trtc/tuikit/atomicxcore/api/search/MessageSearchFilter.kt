/*
 * Mutable filter whose fields all have defaults: a null conversation ID, two integer time values
 * set to 0, and null sender and MessageType lists.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.message.MessageType

data class MessageSearchFilter(
    var conversationID: String? = null,
    var searchTimePosition: Int = 0,
    var searchTimePeriod: Int = 0,
    var senderUserIDList: List<String>? = null,
    var messageTypeList: List<MessageType>? = null
)
