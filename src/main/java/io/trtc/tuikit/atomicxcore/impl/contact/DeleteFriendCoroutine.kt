/*
 * Deletes a friend on the server, then drops that user from the local friend list and announces
 * the deletion with the matching one-to-one conversation ID.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher

/**
 * 删除好友
 */
suspend fun deleteFriend(
    store: ContactStoreImpl,
    userID: String,
    completion: CompletionHandler?
) {
    try {
        store.deleteFriendSuspend(userID)
        // Runs only after the server call succeeds; a failure skips both the filter and the event.
        store.friendList.value = store.friendList.value.filter { c -> c.userID != userID }
        MessageEventDispatcher.dispatch("FriendDeleted", mapOf(
            "userID" to userID,
            "conversationID" to "c2c_$userID"
        ))
        completion?.onSuccess()
    } catch (e: ErrorCodeException) {
        completion?.onFailure(e.errorCode, e.errorMessage)
    }
}
