package io.trtc.tuikit.atomicxcore.api.message

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * One chat message as the stores hand it out: who sent it where and when, its state, its kind
 * and content, and the IM message it was made from.
 */
data class MessageInfo(
    val msgID: String? = null,
    val sender: MessageSenderInfo = MessageSenderInfo(),
    val isSelf: Boolean = false,
    /** The other user of a one-to-one chat. */
    val receiverID: String? = null,
    val groupID: String? = null,
    /** Seconds since the epoch. */
    val timestamp: Long = 0,
    val status: MessageStatus = MessageStatus.INIT,
    val groupAtUserList: List<String>? = null,
    val messageType: MessageType = MessageType.UNKNOWN,
    val messageBody: MessageBody? = null,
    val needReadReceipt: Boolean = false,
    val supportMessageExtension: Boolean = false,
    @Transient val rawMessage: V2TIMMessage? = null
)
