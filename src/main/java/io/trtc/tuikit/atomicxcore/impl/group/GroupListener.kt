/*
 * Reacts to group notifications from the IM SDK and applies each one to the memberStore's
 * memberList state flow, ignoring events for any group other than memberStore.groupID. Role
 * changes and mute times rewrite matching members through copy inside update, which swaps in the
 * whole new list at once. Leaves and kicks filter members out, while joins and invitations are
 * handed to mergeMemberInfos. The listener holds no state of its own, so every handler works only
 * on the current store contents.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import kotlinx.coroutines.flow.update

// ==================== Group Listener ====================

internal class GroupListener(
    private val memberStore: GroupMemberStoreImpl,
) : V2TIMGroupListener() {

    /**
     * Maps null to an empty string so callers can test one empty case instead of both null and
     * empty.
     */
    private fun String?.toOptionalString(): String {
        return if (this.isNullOrEmpty()) ""
        else this
    }

    /**
     * A notification that the group information changes; handles owner transfer.
     */
    override fun onGroupInfoChanged(groupID: String, changeInfos: MutableList<V2TIMGroupChangeInfo?>) {
        if (groupID != memberStore.groupID) return
        for (change in changeInfos) {
            if (change == null) continue
            // Change type 5: group owner changed
            if (change.type == 5) {
                val ownerStr = change.value.toOptionalString()
                // An empty owner value carries no ID to promote, so the change is skipped rather
                // than demoting the current owner.
                if (ownerStr.isEmpty()) continue
                val newOwnerId = ownerStr
                memberStore.memberList.update { list ->
                    list.map { member ->
                        when {
                            // Demotes the previous owner to MEMBER and promotes the new one; if
                            // the new owner is not in the loaded list, the old owner is still
                            // demoted and nobody shows as owner. Example: owner A and change value
                            // B give A as MEMBER and B as OWNER.
                            member.role == GroupMemberRole.OWNER
                                && member.userID != newOwnerId ->
                                member.copy(role = GroupMemberRole.MEMBER)
                            member.userID == newOwnerId ->
                                member.copy(role = GroupMemberRole.OWNER)
                            else -> member
                        }
                    }
                }
            }
        }
    }

    /**
     * A notification indicating that the members of a group have been granted administrator privileges.
     */
    override fun onGrantAdministrator(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: MutableList<V2TIMGroupMemberInfo>) {
        if (groupID != memberStore.groupID) return
        // A set gives fast lookups for each member; IDs in the event that are not in the loaded
        // list are ignored.
        val targetIds = memberList.map { it.userID }.toSet()
        memberStore.memberList.update { list ->
            list.map { member ->
                if (member.userID in targetIds)
                    member.copy(role = GroupMemberRole.ADMIN)
                else member
            }
        }
    }

    /**
     * A notification indicating that administrator privileges have been revoked from members of a group.
     */
    override fun onRevokeAdministrator(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: MutableList<V2TIMGroupMemberInfo>) {
        if (groupID != memberStore.groupID) return
        val targetIds = memberList.map { it.userID }.toSet()
        memberStore.memberList.update { list ->
            list.map { member ->
                if (member.userID in targetIds)
                    // Revocation always sets MEMBER, whatever role the member held before.
                    member.copy(role = GroupMemberRole.MEMBER)
                else member
            }
        }
    }

    /**
     * Listener for when a member joins a group.
     */
    override fun onMemberEnter(groupID: String, memberList: MutableList<V2TIMGroupMemberInfo>) {
        if (groupID != memberStore.groupID) return
        memberStore.mergeMemberInfos(memberList)
    }

    /**
     * A notification indicating that a member has left a group.
     */
    override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo) {
        if (groupID != memberStore.groupID) return
        // Removes by user ID; a leaving member who was never loaded leaves the list unchanged.
        memberStore.memberList.update { list ->
            list.filter { it.userID != member.userID }
        }
    }

    /**
     * A notification indicating that members have been removed from a group.
     */
    override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: MutableList<V2TIMGroupMemberInfo>) {
        if (groupID != memberStore.groupID) return
        val removedIds = memberList.map { it.userID }.toSet()
        memberStore.memberList.update { list ->
            list.filter { it.userID !in removedIds }
        }
    }

    /**
     * A notification indicating that members have been added to a group.
     */
    override fun onMemberInvited(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: MutableList<V2TIMGroupMemberInfo>) {
        if (groupID != memberStore.groupID) return
        memberStore.mergeMemberInfos(memberList)
    }

    /**
     * A notification indicating that information of group members has changed.
     */
    override fun onMemberInfoChanged(groupID: String, changeInfoList: MutableList<V2TIMGroupMemberChangeInfo>) {
        if (groupID != memberStore.groupID) return
        if (changeInfoList.isEmpty()) return

        val infoByUserId = changeInfoList.associateBy { it.userID }
        // Server time is read once, so every member in this event gets the same base for its mute
        // deadline.
        val serverTime = V2TIMManager.getInstance().serverTime

        memberStore.memberList.update { list ->
            list.map { member ->
                val change = infoByUserId[member.userID]
                if (change != null) {
                    // muteTime is treated as a duration added to server time: server time 1000 and
                    // muteTime 60 give muteUntil 1060, while 0 or a negative value clears the mute
                    // to 0.
                    val muteUntil = if (change.muteTime > 0) {
                        serverTime + change.muteTime
                    } else {
                        0L
                    }
                    member.copy(muteUntil = muteUntil)
                } else member
            }
        }
    }

}
