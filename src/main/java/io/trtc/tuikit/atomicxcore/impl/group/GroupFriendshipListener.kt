/*
 * Keeps cached group members' nicknames and avatars in step with friend-profile change
 * notifications by rewriting the matching entries of the store's memberList flow.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import kotlinx.coroutines.flow.update

// ==================== Friendship Listener ====================

internal class GroupFriendshipListener(
    private val memberStore: GroupMemberStoreImpl,
) : V2TIMFriendshipListener() {

    /**
     * A notification that the relationship information of a friend changes.
     */
    override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo?>?) {
        val infoList = infoList ?: return
        // Indexes the changes by user ID; if several entries share an ID the last one wins, and
        // null entries land under a null key.
        val infoByUserId = infoList.associateBy { it?.userID }

        memberStore.memberList.update { list ->
            list.map { member ->
                val info = infoByUserId[member.userID]
                // Members with no matching change are kept as the same object.
                if (info != null) {
                    member.copy(
                        nickname = info.userProfile.nickName,
                        avatarURL = info.userProfile.faceUrl,
                    )
                } else member
            }
        }
    }
}
