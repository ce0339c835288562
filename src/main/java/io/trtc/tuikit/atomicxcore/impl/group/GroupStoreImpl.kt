/*
 * Implements the group store by calling the V2TIM group, conversation and message managers and
 * mirroring results into MutableStateFlows that groupState exposes read-only. Calls that need no
 * cache change hand a callback adapter straight to the SDK. Calls that must patch cached state
 * launch on a shared Default-dispatcher scope and await a suspend wrapper that bridges the SDK
 * callback through suspendCancellableCoroutine. They then rewrite groupList and notify the
 * handler. Listeners registered in init feed SDK group and conversation events back into this
 * store. Failures come out of the suspend wrappers as ErrorCodeException and are turned into
 * handler onFailure calls.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupState
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerForwarder
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import io.trtc.tuikit.atomicxcore.impl.common.WeakGroupListener
import io.trtc.tuikit.atomicxcore.impl.message.CompletionCallbackAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class GroupStoreImpl : GroupStore() {
    /**
     * Coroutines launched by this class run here, so handlers called from them run on a
     * Default-dispatcher thread, not the caller's thread.
     */
    @JvmField
    internal val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Cached groups; writes here replace the list through update with mapped copies instead of
     * mutating elements, so collectors see a new list per change.
     */
    @JvmField
    internal val groupList = MutableStateFlow<List<GroupInfo>>(emptyList())
    @JvmField
    internal val groupApplicationList = MutableStateFlow<List<GroupApplicationInfo>>(emptyList())
    @JvmField
    internal val unreadApplicationCount = MutableStateFlow(0)

    /**
     * Outside code gets read-only views of the three flows, while code in this package writes the
     * mutable fields directly.
     */
    override val groupState = GroupState(
        groupList.asStateFlow(),
        groupApplicationList.asStateFlow(),
        unreadApplicationCount.asStateFlow(),
    )

    /**
     * Holds the listener instance that init wraps in WeakGroupListener, and updateMemberCount uses
     * it to reload a group.
     */
    @Volatile
    private var groupListener = GroupEventListener(this)

    @Volatile
    private var conversationListener = GroupConversationListener(this)

    /**
     * Registration runs once per instance at construction, before any API call, so SDK events can
     * update the flows even before anything is fetched.
     */
    init {
        val groupListenerWrapper = WeakGroupListener(groupListener)
        val listener = ConversationListenerForwarder(conversationListener)
        V2TIMManager.getInstance().addGroupListener(groupListenerWrapper)
        V2TIMManager.getConversationManager().addConversationListener(listener)
    }

    override fun createGroup(
        groupType: String,
        groupName: String,
        groupID: String?,
        faceUrl: String?,
        list: List<String>?,
        completion: CreateGroupCompletionHandler,
    ) {
        // Nullable groupID and faceUrl are copied through unchanged; groupList is not touched
        // here, and the outcome goes only to CreateGroupCallback.
        val groupInfo = V2TIMGroupInfo().apply {
            this.groupType = groupType
            this.groupName = groupName
            this.groupID = groupID
            this.faceUrl = faceUrl
        }
        V2TIMManager.getGroupManager().createGroup(
            groupInfo,
            list?.map { userID ->
                V2TIMCreateGroupMemberInfo().apply {
                    this.userID = userID
                    role = 200
                }
            },
            CreateGroupCallback(completion),
        )
    }

    override fun fetchGroupApplicationList(handler: CompletionHandler?) {
        // A fresh counter starting at 0 is made per call and handed to the callback, so whatever
        // the callback stores in it is not shared between calls.
        val nextSeq = Ref.IntRef()
        V2TIMManager.getGroupManager().getGroupApplicationList(
            GroupApplicationListCallback(this, handler, nextSeq),
        )
    }

    override fun acceptGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler?) {
        // The SDK gets the raw application object and request message from info; the callback
        // receives the store and the original info as well as the handler.
        V2TIMManager.getGroupManager().acceptGroupApplication(
            info.application,
            info.requestMsg,
            AcceptApplicationCallback(this, handler, info),
        )
    }

    override fun refuseGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().refuseGroupApplication(
            info.application,
            info.requestMsg,
            RefuseApplicationCallback(this, handler, info),
        )
    }

    override fun clearGroupApplicationUnreadCount(handler: CompletionHandler?) {
        // Sends the read mark to the SDK; any change to unreadApplicationCount is left to
        // ClearGroupApplicationUnreadCallback, which receives this store.
        V2TIMManager.getGroupManager().setGroupApplicationRead(
            ClearGroupApplicationUnreadCallback(this, handler),
        )
    }

    override fun fetchGroupAttributes(groupID: String, list: List<String>?, handler: CompletionHandler?) {
        // Returns right away; the handler is called later from the launched job.
        scope.launch {
            groupAttributesUpdateJob(this@GroupStoreImpl, groupID, list, handler)
        }
    }

    override fun fetchJoinedGroupList(handler: CompletionHandler?) {
        // The metric is reported synchronously before launching, so each call is counted even if
        // the load later fails.
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP)
        scope.launch {
            joinedGroupsLoadJob(this@GroupStoreImpl, handler)
        }
    }

    override fun fetchGroupInfo(groupIDList: List<String>, completion: GroupInfoCompletionHandler) {
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP)
        scope.launch {
            groupsInfoFetchJob(this@GroupStoreImpl, groupIDList, completion)
        }
    }

    override fun updateGroupProfile(groupInfo: GroupInfo, handler: CompletionHandler?) {
        scope.launch {
            // The server update must succeed before the cache is patched; on ErrorCodeException
            // the cached group stays as it was.
            try {
                updateGroupProfileSuspend(groupInfo)
                // Null fields keep the cached value: a GroupInfo with groupName null and avatarURL
                // "a.png" changes only avatarURL. If the ID is not cached, nothing changes but
                // onSuccess still fires.
                groupList.update { currentGroups ->
                    currentGroups.map { group ->
                        if (group.groupID == groupInfo.groupID) {
                            group.copy(
                                groupName = groupInfo.groupName ?: group.groupName,
                                avatarURL = groupInfo.avatarURL ?: group.avatarURL,
                                notice = groupInfo.notice ?: group.notice,
                            )
                        } else {
                            group
                        }
                    }
                }
                handler?.onSuccess()
            } catch (e: ErrorCodeException) {
                handler?.onFailure(e.errorCode, e.errorMessage)
            }
        }
    }

    override fun setGroupJoinOption(
        groupID: String,
        option: GroupJoinOption,
        handler: CompletionHandler?,
    ) {
        scope.launch {
            // The join option goes through UpdateGroupAddOptionAction, the add-option path.
            UpdateGroupAddOptionAction(this@GroupStoreImpl, groupID, option, handler).invoke()
        }
    }

    override fun setGroupInviteOption(
        groupID: String,
        option: GroupJoinOption,
        handler: CompletionHandler?,
    ) {
        scope.launch {
            // The invite option goes through UpdateGroupApproveOptionAction, the approve-option
            // path, unlike setGroupJoinOption.
            UpdateGroupApproveOptionAction(this@GroupStoreImpl, groupID, option, handler).invoke()
        }
    }

    override fun joinGroup(groupID: String, message: String?, handler: CompletionHandler?) {
        // Join, quit and dismiss go straight to the SDK and leave groupList untouched;
        // CompletionCallbackAdapter forwards the SDK result to the handler.
        V2TIMManager.getInstance().joinGroup(
            groupID,
            message,
            CompletionCallbackAdapter(handler),
        )
    }

    override fun quitGroup(groupID: String, handler: CompletionHandler?) {
        V2TIMManager.getInstance().quitGroup(
            groupID,
            CompletionCallbackAdapter(handler),
        )
    }

    override fun dismissGroup(groupID: String, handler: CompletionHandler?) {
        V2TIMManager.getInstance().dismissGroup(
            groupID,
            CompletionCallbackAdapter(handler),
        )
    }

    override fun changeGroupOwner(
        groupID: String,
        newOwnerID: String,
        handler: CompletionHandler?,
    ) {
        // An empty groupID is rejected on the caller's thread with code 6017, and no SDK call is
        // made.
        if (groupID.isEmpty()) {
            handler?.onFailure(6017, "groupID is empty")
            return
        }
        scope.launch {
            try {
                transferGroupOwnerSuspend(groupID, newOwnerID)
                handler?.onSuccess()
            } catch (e: ErrorCodeException) {
                handler?.onFailure(e.errorCode, e.errorMessage)
            }
        }
    }

    override fun setReceiveMessageOpt(
        groupID: String,
        opt: ReceiveMessageOpt,
        handler: CompletionHandler?,
    ) {
        scope.launch {
            try {
                setReceiveMessageOptSuspend(groupID, opt)
                // As in updateGroupProfile, only the matching cached group gets the new option,
                // and only after the SDK call succeeds.
                groupList.update { currentGroups ->
                    currentGroups.map { group ->
                        if (group.groupID == groupID) {
                            group.copy(receiveMessageOpt = opt)
                        } else {
                            group
                        }
                    }
                }
                handler?.onSuccess()
            } catch (e: ErrorCodeException) {
                handler?.onFailure(e.errorCode, e.errorMessage)
            }
        }
    }

    /**
     * Applies [delta] to the cached member count of the group (never below zero);
     * reloads the group when its member count is not known yet.
     */
    fun updateMemberCount(groupID: String, delta: Int) {
        // This flag is set inside the update lambda, which may run more than once under
        // contention. It is only ever set to true, and the refresh starts after update returns.
        var needRefresh = false
        groupList.update { currentGroups ->
            currentGroups.map { group ->
                if (group.groupID == groupID) {
                    val memberCount = group.memberCount
                    if (memberCount == null) {
                        needRefresh = true
                        group
                    } else {
                        // The result is clamped at zero: count 3 with delta -5 gives 0. Count 0
                        // with delta -1 also gives 0, which equals the old value, so the same
                        // instance is kept.
                        val newCount = (memberCount + delta).coerceAtLeast(0)
                        if (newCount != memberCount) {
                            group.copy(memberCount = newCount)
                        } else {
                            group
                        }
                    }
                } else {
                    group
                }
            }
        }
        // Reached only when the group is cached with an unknown count; a group missing from
        // groupList triggers no refresh.
        if (needRefresh) {
            scope.launch {
                groupListener.refreshGroupInfo(groupID)
            }
        }
    }

    internal suspend fun transferGroupOwnerSuspend(groupID: String, newOwnerID: String) {
        // The coroutine stays suspended until GroupActionCallback resumes the continuation;
        // callers treat an ErrorCodeException from here as the failure.
        suspendCancellableCoroutine<Unit> { continuation ->
            V2TIMManager.getGroupManager().transferGroupOwner(
                groupID,
                newOwnerID,
                GroupActionCallback(continuation),
            )
        }
    }

    internal suspend fun setGroupApproveOptSuspend(groupID: String, option: GroupJoinOption) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val v2GroupInfo = V2TIMGroupInfo().apply {
                this.groupID = groupID
                groupApproveOpt = option.value
            }
            V2TIMManager.getGroupManager().setGroupInfo(v2GroupInfo, GroupUpdateCallback(continuation))
        }
    }

    internal suspend fun setGroupAddOptSuspend(groupID: String, option: GroupJoinOption) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val v2GroupInfo = V2TIMGroupInfo().apply {
                this.groupID = groupID
                groupAddOpt = option.value
            }
            V2TIMManager.getGroupManager().setGroupInfo(v2GroupInfo, GroupMutationCallback(continuation))
        }
    }

    private suspend fun setReceiveMessageOptSuspend(groupID: String, opt: ReceiveMessageOpt) {
        suspendCancellableCoroutine<Unit> { continuation ->
            V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(
                groupID,
                opt.value,
                GroupOperationCallback(continuation),
            )
        }
    }

    private suspend fun updateGroupProfileSuspend(groupInfo: GroupInfo) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val v2GroupInfo = V2TIMGroupInfo()
            v2GroupInfo.groupID = groupInfo.groupID
            groupInfo.groupName?.let { v2GroupInfo.groupName = it }
            groupInfo.notice?.let { v2GroupInfo.notification = it }
            groupInfo.avatarURL?.let { v2GroupInfo.faceUrl = it }
            V2TIMManager.getGroupManager().setGroupInfo(v2GroupInfo, GroupOperationCallback2(continuation))
        }
    }

    fun convertToGroupInfo(v2Group: V2TIMGroupInfo): GroupInfo {
        // Type, option, role and receive settings are parsed from the raw SDK values, while
        // memberCount, isAllMuted and owner are copied directly.
        return GroupInfo(
            groupID = v2Group.groupID,
            groupName = v2Group.groupName,
            avatarURL = v2Group.faceUrl,
            groupType = GroupType.parse(v2Group.groupType),
            notice = v2Group.notification,
            joinOption = GroupJoinOption.parse(v2Group.groupAddOpt),
            inviteOption = GroupJoinOption.parse(v2Group.groupApproveOpt),
            memberCount = v2Group.memberCount,
            isAllMuted = v2Group.isAllMuted,
            groupOwner = v2Group.owner,
            selfRole = GroupMemberRole.parse(v2Group.role),
            receiveMessageOpt = ReceiveMessageOpt.parse(v2Group.recvOpt),
        )
    }
}
