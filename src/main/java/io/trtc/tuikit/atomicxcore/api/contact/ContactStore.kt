package io.trtc.tuikit.atomicxcore.api.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.contact.ContactStoreImpl

/**
 * ContactStore defines interfaces for querying and operating on the friend list and friend applications.
 *
 */
abstract class ContactStore {

    companion object {
        /**
         * Create a ContactStore instance.
         */
        @JvmStatic
        fun create(): ContactStore {
            // Each call constructs a new ContactStoreImpl. Nothing here caches or hands back an
            // instance created earlier.
            return ContactStoreImpl()
        }
    }

    /**
     * Every abstract member except fetchUserInfo returns nothing and reports completion only
     * through an optional handler, so this property is the only member here that exposes contact
     * data directly.
     */
    abstract val contactState: ContactState

    /**
     * Fetch the friend list.
     */
    abstract fun fetchFriendList(handler: CompletionHandler? = null)

    /**
     * Send a friend request with a reason.
     * @param remark The remark for the friend.
     * @param addWording The friend request reason.
     */
    abstract fun addFriend(
        userID: String,
        remark: String?,
        addWording: String?,
        handler: CompletionHandler? = null
    )
    
    /**
     * Delete friend
     */
    abstract fun deleteFriend(userID: String, handler: CompletionHandler? = null)

    /**
     * Fetch the blacklist.
     */
    abstract fun fetchBlackList(handler: CompletionHandler? = null)

    /**
     * Add one user to the blacklist.
     */
    abstract fun addToBlacklist(userID: String, handler: CompletionHandler? = null)

    /**
     * Remove one user from the blacklist.
     */
    abstract fun removeFromBlacklist(userID: String, handler: CompletionHandler? = null)

    /**
     * Update friend remark
     */
    abstract fun setUserRemark(userID: String, remark: String, handler: CompletionHandler? = null)

    /**
     * Fetch user profiles.
     * The result will be provided via the callback.
     * @param userIDs List of user IDs.
     */
    abstract fun fetchUserInfo(userIDs: List<String>, handler: UserInfoCompletionHandler)

    /**
     * Set C2C message receive option.
     */
    abstract fun setReceiveMessageOpt(userID: String, opt: ReceiveMessageOpt, handler: CompletionHandler? = null)

    /**
     * Fetch the list of sent/received friend applications.
     */
    abstract fun fetchFriendApplicationList(handler: CompletionHandler? = null)

    /**
     * Accept a received friend application.
     *
     */
    abstract fun acceptFriendApplication(
        info: FriendApplicationInfo,
        handler: CompletionHandler? = null
    )

    /**
     * Reject a received friend application.
     *
     */
    abstract fun refuseFriendApplication(
        info: FriendApplicationInfo,
        handler: CompletionHandler? = null
    )

    /**
     * Clear the unread count of received friend applications.
     */
    abstract fun clearFriendApplicationUnreadCount(handler: CompletionHandler? = null)
}
