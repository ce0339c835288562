/*
 * Builds contact details for a fixed list of user IDs by starting five lookups in parallel on the
 * caller's scope: user profiles, friend records, friend-check statuses, per-user message receive
 * options and the blacklist. All five results are awaited, then one ContactInfo is made per
 * returned profile and the whole list goes to the completion handler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactOnlineStatus
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager

class ContactInfoBuilder(
    private val completionHandler: UserInfoCompletionHandler,
    private val repository: ContactStoreImpl,
    private val userIds: List<String>
) {
    suspend fun build(scope: CoroutineScope) {
        // Only the profile load is not wrapped in safeAsyncBlock, and the output list is built
        // from its result alone, so a user missing from it gets no ContactInfo.
        val userInfoDeferred = scope.async { UserInfoLoader(repository, userIds).load() }
        // Each wrapped lookup passes an empty map to safeAsyncBlock as its second argument; below,
        // a user absent from any of these maps simply gets the default value for that field.
        val friendInfoDeferred = scope.async { safeAsyncBlock({ suspendCancellableCoroutine<Map<String, V2TIMFriendInfoResult>> { V2TIMManager.getFriendshipManager().getFriendsInfo(userIds, GetFriendInfoListCallback(it)) } }, emptyMap()) }
        val blacklistStatusDeferred = scope.async { safeAsyncBlock({ FriendCheckLoader(repository, userIds).load() }, emptyMap()) }
        val receiveOptDeferred = scope.async { safeAsyncBlock({ ReceiveMessageOptLoader(repository, userIds).load() }, emptyMap()) }
        val blackListDeferred = scope.async { safeAsyncBlock({ fetchBlacklist(repository) }, emptyMap()) }

        val userInfos = userInfoDeferred.await()
        val friendInfoResults = friendInfoDeferred.await()
        val blacklistStatuses = blacklistStatusDeferred.await()
        val receiveOptMap = receiveOptDeferred.await()
        val blackList = blackListDeferred.await()

        val contactInfos = userInfos.map { info ->
            val userId = info.userID ?: ""
            val friendInfoResult = friendInfoResults[userId]
            val blacklistStatus = blacklistStatuses[userId]
            // Statuses 1 and 3 count as a friend; any other value or a missing entry gives false.
            val isFriend = blacklistStatus == 3 || blacklistStatus == 1

            ContactInfo(
                userID = userId,
                avatarURL = info.faceUrl,
                nickname = info.nickName,
                signature = info.selfSignature,
                receiveMessageOpt = ReceiveMessageOpt.RECEIVE,
                onlineStatus = ContactOnlineStatus.UNKNOWN
            ).apply {
                this.remark = friendInfoResult?.friendInfo?.friendRemark
                this.isFriend = isFriend
                this.isInBlacklist = blackList.containsKey(userId)
                // Falls back to RECEIVE, the same value given to the constructor, when no option
                // came back for this user.
                this.receiveMessageOpt = receiveOptMap[userId] ?: ReceiveMessageOpt.RECEIVE
            }
        }

        completionHandler.onSuccess(contactInfos)
    }
}
