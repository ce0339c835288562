/*
 * Mutable record that groups a MessageInfo list under one conversation's ID, display name and
 * avatar URL, with a message count stored separately from the list.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

data class MessageSearchResultItem(
    var conversationID: String,
    var conversationShowName: String,
    var conversationAvatarURL: String,
    var messageCount: Int,
    var messageList: List<MessageInfo>
)
