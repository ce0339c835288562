/*
 * Applies the result of a batch reaction query to the store's message list and then signals the
 * optional completion handler. Each message is matched to a result by msgID. Its reactionList is
 * rebuilt from the SDK reaction items, each carrying counts, a reacted-by-myself flag and a
 * partial list of user profiles. Messages with no matching result, or whose result has a null
 * reaction list, keep their current reactions.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReactionResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.message.MessageReaction
import kotlinx.coroutines.flow.update

internal class MessageReactionsCallback(
    private val handler: CompletionHandler?,
    private val store: MessageListStoreImpl
) : V2TIMValueCallback<List<V2TIMMessageReactionResult>> {
    override fun onSuccess(data: List<V2TIMMessageReactionResult>?) {
        // Null data skips the update, but success is still reported to the handler.
        if (data != null) {
            store.messageList.update { current ->
                current.map { message ->
                    val reactionResultList = data.find { it.msgID == message.msgID }
                    if (reactionResultList?.reactionList != null) {
                        message.copy(reactionList = reactionResultList.reactionList.map { reactionItem ->
                            MessageReaction(
                                reactionID = reactionItem.reactionID ?: ""
                            ).apply {
                                totalUserCount = reactionItem.totalUserCount
                                reactedByMyself = reactionItem.reactedByMyself
                                // A null partial user list becomes an empty list. Birthday is
                                // copied after construction because it is not a constructor
                                // argument here.
                                partialUserList = reactionItem.partialUserList?.map { reactionUserInfo ->
                                    UserProfile(
                                        userID = reactionUserInfo.userID ?: "",
                                        nickname = reactionUserInfo.nickName,
                                        avatarURL = reactionUserInfo.faceUrl
                                    ).apply {
                                        birthday = reactionUserInfo.birthday
                                    }
                                } ?: emptyList()
                            }
                        })
                    } else {
                        message
                    }
                }
            }
        }
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        // A null description is passed on as an empty string.
        handler?.onFailure(code, desc ?: "")
    }
}
