/*
 * Receives advanced-message callbacks from the IM SDK and mirrors them into the store's
 * messageList state flow. Every handler first checks the store's messageListType and then rebuilds
 * the list inside update, copying only entries whose msgID matches the callback. Only
 * onRecvNewMessage appends an entry, and only it emits an event through the store. The other
 * handlers edit entries already in the list: modification, revocation, read receipts, reactions,
 * and extension changes or deletions.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageReaction
import io.trtc.tuikit.atomicxcore.api.message.MessageReceipt
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoConverter
import kotlinx.coroutines.flow.update

/**
 * 历史消息列表监听器 - Kotlin 实现
 *
 * 负责监听消息相关的事件，包括新消息、消息修改、消息撤回、已读回执、表情回应和扩展变更
 * 只在 HISTORY 类型的列表中处理，其他类型不处理任何事件
 */
internal class HistoryMessageListener(private val store: MessageListStoreImpl) : V2TIMAdvancedMsgListener() {

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        // 非 HISTORY 类型不处理新消息推送
        if (store.messageListType != MessageListType.HISTORY) return
        // The conversation ID is read from the store on every callback, so it follows the store's
        // current conversation.
        val conversationID = store.conversationID

        // 验证消息是否属于当前会话
        val userID = if (conversationID.startsWith("c2c_")) conversationID.removePrefix("c2c_") else null
        // Example: "c2c_alice" expects userID "alice" and groupID null, and "group_g1" expects
        // userID null and groupID "g1". Any other prefix leaves both expected values null.
        val groupID = if (conversationID.startsWith("group_")) conversationID.removePrefix("group_") else null
        // Both fields must match exactly, nulls included, so the message must belong to the
        // conversation's single peer or group.
        if (msg.userID != userID || msg.groupID != groupID) {
            return
        }

        val messageInfo = MessageInfoConverter.toMessageInfo(msg)
        // The new entry is appended at the end of the list, so the list keeps arrival order.
        store.messageList.update { it + messageInfo }
        // The event is emitted after the list update, so anything reacting to it can already find
        // the message in messageList.
        store.emitMessageEvent(MessageEvent.RecvMessage(messageInfo))
    }

    override fun onRecvMessageModified(msg: V2TIMMessage) {
        // 非 HISTORY 类型不处理消息修改
        if (store.messageListType != MessageListType.HISTORY) return
        store.messageList.update { messages ->
            messages.map { message ->
                if (message.msgID == msg.msgID) {
                    // The entry is rebuilt from the modified SDK message, but receipt, extensions
                    // and reactions are kept from the old entry. Otherwise state maintained by the
                    // other callbacks would be replaced by whatever the converter produces.
                    MessageInfoConverter.toMessageInfo(msg).copy(
                        receipt = message.receipt,
                        extensionList = message.extensionList,
                        reactionList = message.reactionList
                    )
                } else {
                    message
                }
            }
        }
    }

    override fun onRecvMessageRevoked(msgID: String?, operateUser: V2TIMUserFullInfo?, reason: String?) {
        // The superclass handler runs before the list-type check, so it runs for every list type.
        super.onRecvMessageRevoked(msgID, operateUser, reason)
        // 非 HISTORY 类型不处理撤回消息
        if (store.messageListType != MessageListType.HISTORY) return
        store.messageList.update { messages ->
            messages.map { message ->
                if (message.msgID == msgID && message.status != MessageStatus.RECALLED) {
                    // A recalled entry becomes a SYSTEM message whose body holds one system item
                    // built from rawMessage, the operator and the reason. A matching entry is
                    // expected to carry a non-null rawMessage, since the !! throws otherwise.
                    message.copy(
                        status = MessageStatus.RECALLED,
                        messageType = MessageType.SYSTEM,
                        messageBody = MessageBody(
                            systemMessage = listOf(
                                MessageInfoConverter.buildRecallMessage(
                                    message = message.rawMessage!!,
                                    userFullInfo = operateUser,
                                    recallText = reason
                                )
                            )
                        )
                    )
                } else {
                    message
                }
            }
        }
    }

    override fun onRecvMessageReadReceipts(receiptList: MutableList<V2TIMMessageReceipt>) {
        // 非 HISTORY 类型不处理消息已读回执
        if (store.messageListType != MessageListType.HISTORY) return
        // If one msgID appears twice, associateBy keeps the later receipt.
        val receiptMap = receiptList.associateBy { it.msgID }
        if (receiptMap.isEmpty()) return

        store.messageList.update { messages ->
            messages.map { message ->
                if (receiptMap.containsKey(message.msgID)) {
                    val receipt = receiptMap[message.msgID]!!
                    // The SDK counts are converted with toInt(), which keeps only the low 32 bits
                    // of larger values.
                    message.copy(
                        receipt = MessageReceipt(
                            isPeerRead = receipt.isPeerRead,
                            readCount = receipt.readCount.toInt(),
                            unreadCount = receipt.unreadCount.toInt()
                        )
                    )
                } else {
                    message
                }
            }
        }
    }

    override fun onRecvMessageReactionsChanged(changedList: MutableList<V2TIMMessageReactionChangeInfo>) {
        if (store.messageListType != MessageListType.HISTORY) return
        // Changes without a messageID are dropped, and the set lets unaffected entries be skipped
        // quickly.
        val changedMessageIDs = changedList.mapNotNull { it.messageID }.toSet()
        if (changedMessageIDs.isEmpty()) return
        store.messageList.update { messages ->
            messages.map { message ->
                if (!changedMessageIDs.contains(message.msgID)) return@map message
                // If several change records share a messageID, only the first one is applied.
                val changeInfo = changedList.firstOrNull { it.messageID == message.msgID } ?: return@map message
                val sdkReactions = changeInfo.reactionList
                // A missing reactionID becomes an empty string, and a null partial user list
                // becomes an empty list.
                val updateReactionInfo = sdkReactions.map { sdkReaction ->
                    MessageReaction(
                        reactionID = sdkReaction.reactionID ?: "",
                        totalUserCount = sdkReaction.totalUserCount,
                        reactedByMyself = sdkReaction.reactedByMyself,
                        partialUserList = sdkReaction.partialUserList?.map { userInfo ->
                            UserProfile(
                                userID = userInfo.userID ?: "",
                                nickname = userInfo.nickName,
                                avatarURL = userInfo.faceUrl
                            ).also { it.birthday = userInfo.birthday }
                        } ?: emptyList()
                    )
                }
                // 用户数为 0 的回应被移除，其余按 reactionID 覆盖或新增
                val mergedReactions = message.reactionList.associateBy { it.reactionID }
                    .toMutableMap()
                    .also { map ->
                        updateReactionInfo.forEach { reaction ->
                            if (reaction.totalUserCount == 0) {
                                // Example: existing like=3 and heart=1 with incoming heart=0 and
                                // smile=2 gives like=3 and smile=2.
                                map.remove(reaction.reactionID)
                            } else {
                                // toMutableMap keeps insertion order, so an overwritten reaction
                                // keeps its position and a new one goes to the end.
                                map[reaction.reactionID] = reaction
                            }
                        }
                    }
                    .values.toList()
                message.copy(reactionList = mergedReactions)
            }
        }
    }

    override fun onRecvMessageExtensionsChanged(msgID: String, extensions: MutableList<V2TIMMessageExtension>) {
        // 非 HISTORY 类型不处理消息扩展变更
        if (store.messageListType != MessageListType.HISTORY) return
        store.messageList.update { messages ->
            messages.map { message ->
                if (message.msgID == msgID) {
                    // The incoming list replaces the previous extensions wholesale rather than
                    // merging by key. filterIsInstance drops any null elements the platform list
                    // may contain.
                    message.copy(
                        extensionList = extensions.filterIsInstance<V2TIMMessageExtension>().map { ext ->
                            MessageExtension(
                                extensionKey = ext.extensionKey,
                                extensionValue = ext.extensionValue
                            )
                        }
                    )
                } else {
                    message
                }
            }
        }
    }

    override fun onRecvMessageExtensionsDeleted(msgID: String, extensionKeys: MutableList<String>) {
        if (store.messageListType != MessageListType.HISTORY) return
        store.messageList.update { messages ->
            messages.map { message ->
                if (message.msgID == msgID) {
                    // 保留没有 key 或 key 不在删除列表中的扩展
                    val remainingExtensions = message.extensionList.filter { ext ->
                        ext.extensionKey == null || !extensionKeys.contains(ext.extensionKey)
                    }
                    // Only this entry's extension list changes; the message's other fields stay as
                    // they were.
                    message.copy(extensionList = remainingExtensions)
                } else {
                    message
                }
            }
        }
    }
}
