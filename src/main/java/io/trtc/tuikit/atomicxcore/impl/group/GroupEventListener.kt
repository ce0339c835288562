/*
 * Keeps the store's cached list of joined groups in step with IM SDK group notifications. Most
 * callbacks first check that the group is already in store.groupList and ignore events for any
 * other group. Member joins, invites, leaves and kicks adjust the count through
 * store.updateMemberCount. Info and admin changes launch refreshGroupInfo on store.scope, which
 * fetches the group from the SDK and replaces the cached entry. Attribute changes are written
 * straight into the list, and join applications trigger a reload of the application list.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.common.IMLog
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class GroupEventListener(private val store: GroupStoreImpl) : V2TIMGroupListener() {

    override fun onGroupInfoChanged(groupID: String, changeInfoList: MutableList<V2TIMGroupChangeInfo>) {
        // The check only looks at the cached list, so notifications for groups not yet loaded
        // never add new entries.
        val existsInJoinedList = store.groupList.value.any { it.groupID == groupID }
        if (!existsInJoinedList) return
        // Fetching the group is a suspend call, so it runs on the store's scope instead of
        // blocking the SDK callback.
        store.scope.launch {
            refreshGroupInfo(groupID)
        }
    }

    override fun onMemberEnter(groupID: String, memberList: MutableList<V2TIMGroupMemberInfo>) {
        val existsInJoinedList = store.groupList.value.any { it.groupID == groupID }
        if (!existsInJoinedList) return
        // An empty list would be a zero change, so the store call is skipped.
        if (memberList.isEmpty()) return
        // The count moves by the number of members who entered; three new members add 3 to the
        // cached memberCount.
        store.updateMemberCount(groupID, memberList.size)
    }

    override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo) {
        val existsInJoinedList = store.groupList.value.any { it.groupID == groupID }
        if (!existsInJoinedList) return
        // A leave always concerns one member, so the change is fixed at -1.
        store.updateMemberCount(groupID, -1)
    }

    override fun onMemberInvited(groupID: String, opUser: V2TIMGroupMemberInfo, memberList: MutableList<V2TIMGroupMemberInfo>) {
        val existsInJoinedList = store.groupList.value.any { it.groupID == groupID }
        if (!existsInJoinedList) return
        if (memberList.isEmpty()) return
        store.updateMemberCount(groupID, memberList.size)
    }

    override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>) {
        val existsInJoinedList = store.groupList.value.any { it.groupID == groupID }
        if (!existsInJoinedList) return
        if (memberList.isEmpty()) return
        // The size is negated, so kicking two members passes -2.
        store.updateMemberCount(groupID, -memberList.size)
    }

    override fun onGrantAdministrator(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
        val existsInJoinedList = store.groupList.value.any { it.groupID == groupID }
        if (!existsInJoinedList) return
        // A full refresh picks up the new admin state, including selfRole, instead of patching
        // individual members.
        store.scope.launch {
            refreshGroupInfo(groupID)
        }
    }

    override fun onRevokeAdministrator(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
        val existsInJoinedList = store.groupList.value.any { it.groupID == groupID }
        if (!existsInJoinedList) return
        store.scope.launch {
            refreshGroupInfo(groupID)
        }
    }

    override fun onReceiveJoinApplication(groupID: String?, member: V2TIMGroupMemberInfo?, opReason: String?) {
        // This runs for any group, with no membership check, and ignores its arguments; it reloads
        // the whole application list.
        store.fetchGroupApplicationList()
    }

    override fun onGroupAttributeChanged(groupID: String, groupAttributeMap: MutableMap<String, String>) {
        val existsInJoinedList = store.groupList.value.any { it.groupID == groupID }
        if (!existsInJoinedList) return
        store.groupList.update { list ->
            list.map {
                // The incoming map replaces the cached attributes as a whole rather than being
                // merged into them.
                if (it.groupID == groupID) it.copy(groupAttributes = groupAttributeMap) else it
            }
        }
    }

    /**
     * Bridges the SDK callback into a coroutine through GroupInfoResultCallback. A null result
     * leaves the list unchanged, and an ErrorCodeException is logged rather than rethrown.
     */
    internal suspend fun refreshGroupInfo(groupID: String) {
        try {
            // If the callback resumes with null, the elvis return exits before anything is built
            // or written.
            val groups = suspendCancellableCoroutine<V2TIMGroupInfo?> { continuation ->
                V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupID), GroupInfoResultCallback(continuation))
            } ?: return

            // The fetched info carries no attributes, so they are copied from the cached entry to
            // keep a refresh from clearing them.
            val newInfo = GroupInfo(
                groupID = groups.groupID,
                groupName = groups.groupName,
                avatarURL = groups.faceUrl,
                groupType = GroupType.parse(groups.groupType),
                notice = groups.notification,
                joinOption = GroupJoinOption.parse(groups.groupAddOpt),
                inviteOption = GroupJoinOption.parse(groups.groupApproveOpt),
                memberCount = groups.memberCount,
                isAllMuted = groups.isAllMuted,
                groupOwner = groups.owner,
                selfRole = GroupMemberRole.parse(groups.role),
                receiveMessageOpt = ReceiveMessageOpt.parse(groups.recvOpt),
                groupAttributes = store.groupList.value.firstOrNull { it.groupID == groupID }?.groupAttributes,
            )

            // Replace only the first entry with the same group ID; the list stays as is if none matches
            store.groupList.update { list ->
                val index = list.indexOfFirst { it.groupID == newInfo.groupID }
                if (index != -1) list.toMutableList().apply { set(index, newInfo) } else list
            }
        } catch (e: ErrorCodeException) {
            // On failure only a log line is written, and the cached entry keeps its old values.
            IMLog.e("GroupStoreImpl", "refreshGroupInfo error: ${e.message}")
        }
    }
}
