/*
 * Holds member state for one group and runs member management calls against the Tencent IM group
 * manager. Each public API method launches a coroutine on the main dispatcher that calls a suspend
 * helper. The suspend wrappers here turn SDK callbacks into either a resumed value or an
 * ErrorCodeException that carries the SDK code, or a fallback message when the description is
 * null. Member data lives in MutableStateFlows that are exposed read-only through
 * groupMemberState, and mergeMemberInfos updates memberList with a compare-and-set loop. Group and
 * friendship listeners are registered with the SDK when the store is constructed.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberState
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import io.trtc.tuikit.atomicxcore.impl.common.FriendshipListenerForwarder
import io.trtc.tuikit.atomicxcore.impl.common.WeakGroupListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GroupMemberStoreImpl(override val groupID: String) : GroupMemberStore(groupID) {

    /**
     * Coroutines launched from the public methods start on the main thread. Suspend wrappers that
     * resume after SDK callbacks continue there as well.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Replace this list with a new one rather than mutating it. StateFlow compares values by
     * equality, so an in-place change would neither emit nor let compareAndSet detect a concurrent
     * write.
     */
    internal val memberList = MutableStateFlow<List<GroupMember>>(emptyList())
    internal val muteAll = MutableStateFlow(false)

    override val groupMemberState = GroupMemberState(
        groupMemberList = memberList.asStateFlow(),
        hasMoreGroupMembers = muteAll.asStateFlow(),
    )

    @JvmField
    internal var nextSeq: Long = 0L
    internal var roleFilter: GroupMemberRole = GroupMemberRole.ALL

    /**
     * The listener instances are kept in fields of the store and only wrapped objects are handed
     * to the SDK, so the listeners live as long as this store.
     */
    @Volatile
    private var groupListener: GroupListener = GroupListener(this)

    @Volatile
    private var friendListener: GroupFriendshipListener = GroupFriendshipListener(this)

    /**
     * Each constructed store adds one wrapper to the group manager and one to the friendship
     * manager.
     */
    init {
        val weakGroupListener = WeakGroupListener(groupListener)
        val friendshipForwarder = FriendshipListenerForwarder(friendListener)
        V2TIMManager.getInstance().addGroupListener(weakGroupListener)
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipForwarder)
    }

    override fun fetchGroupMemberList(role: GroupMemberRole, completion: CompletionHandler?) {
        // The metric is reported before the launch, so every call is counted even if the load
        // later fails.
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP_MEMBER)
        scope.launch { loadRoleMembers(role, completion) }
    }

    override fun addGroupMember(userIDList: List<String>, completion: CompletionHandler?) {
        scope.launch { batchInviteMembers(userIDList, completion) }
    }

    override fun deleteGroupMember(userIDList: List<String>, completion: CompletionHandler?) {
        scope.launch { removeMembers(userIDList, completion) }
    }

    override fun fetchGroupMembersInfo(userIDList: List<String>, completion: MembersInfoCompletionHandler) {
        scope.launch { getMembersInfo(userIDList, completion) }
    }

    override fun fetchMoreGroupMemberList(completion: CompletionHandler?) {
        scope.launch { loadMoreMembers(completion) }
    }

    override fun setGroupMemberMuteTime(userID: String, seconds: Long, completion: CompletionHandler?) {
        scope.launch { muteMemberCoroutine(userID, seconds, completion) }
    }

    override fun setGroupMemberRole(userID: String, role: GroupMemberRole, completion: CompletionHandler?) {
        scope.launch { setMemberRoleCoroutine(userID, role, completion) }
    }

    override fun setMuteAllMembers(enable: Boolean, completion: CompletionHandler?) {
        scope.launch { setAllMembersMuteCoroutine(enable, completion) }
    }

    override fun setSelfGroupNameCard(nameCard: String?, completion: CompletionHandler?) {
        scope.launch { setSelfNameCardCoroutine(nameCard, completion) }
    }

    /**
     * Fetches one member page for role, starting from cursor nextSeq, and returns the SDK's next
     * cursor paired with the converted members. For example, ADMIN is sent as
     * V2TIM_GROUP_MEMBER_FILTER_ADMIN, and MEMBER is sent as the common-member filter.
     */
    internal suspend fun fetchMemberPage(role: GroupMemberRole, nextSeq: Long): Pair<Long, List<GroupMember>> =
        suspendCancellableCoroutine { cont ->
            val rolevalue = when (role) {
                GroupMemberRole.ALL -> V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL
                GroupMemberRole.OWNER -> V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER
                GroupMemberRole.ADMIN -> V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN
                GroupMemberRole.MEMBER -> V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON
            }
            V2TIMManager.getGroupManager().getGroupMemberList(groupID, rolevalue, nextSeq, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    // A null result yields the pair of 0 and an empty list instead of failing.
                    val nextCursor = result?.nextSeq ?: 0L
                    val members = result?.memberInfoList?.map { toGroupMember(it) }.orEmpty()
                    cont.resume(nextCursor to members)
                }

                override fun onError(code: Int, desc: String?) {
                    cont.resumeWithException(ErrorCodeException(code, desc ?: "getGroupMemberList failed"))
                }
            })
        }

    /**
     * Returns converted full member info for the given users. An empty userIDList fails at once
     * with code 6017 and makes no SDK request.
     */
    internal suspend fun loadMembersInfo(userIDList: List<String>): List<GroupMember> =
        suspendCancellableCoroutine { cont ->
            if (userIDList.isEmpty()) {
                cont.resumeWithException(
                    ErrorCodeException(6017, "userIDList is empty")
                )
            } else {
                V2TIMManager.getGroupManager().getGroupMembersInfo(groupID, userIDList, object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                    override fun onSuccess(result: List<V2TIMGroupMemberFullInfo>?) {
                        cont.resume(result.orEmpty().map { toGroupMember(it) })
                    }

                    override fun onError(code: Int, desc: String?) {
                        cont.resumeWithException(ErrorCodeException(code, desc ?: "getGroupMembersInfo failed"))
                    }
                })
            }
        }

    /**
     * Resumes as soon as the SDK call succeeds. The per-user operation results in the list are not
     * inspected, so a partial invite still counts as success.
     */
    internal suspend fun inviteMembers(userIDList: List<String>) {
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().inviteUserToGroup(groupID, userIDList, object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {

                override fun onSuccess(list: List<V2TIMGroupMemberOperationResult>?) {
                    cont.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    cont.resumeWithException(ErrorCodeException(code, desc ?: "inviteUserToGroup failed"))
                }
            })
        }
    }

    /**
     * Sends an empty reason string and 0 as the fourth argument. As with inviting, per-user
     * results are ignored on success.
     */
    internal suspend fun kickMembers(userIDList: List<String>) {
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().kickGroupMember(groupID, userIDList, "", 0, object : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {

                override fun onSuccess(list: List<V2TIMGroupMemberOperationResult>?) {
                    cont.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    cont.resumeWithException(ErrorCodeException(code, desc ?: "kickGroupMember failed"))
                }
            })
        }
    }

    /**
     * Both success and failure resume the suspended caller exactly once through the SDK callback.
     */
    internal suspend fun muteMember(userID: String, seconds: Long) {
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().muteGroupMember(groupID, userID, seconds.toInt(), object : V2TIMCallback {

                override fun onSuccess() {
                    cont.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    cont.resumeWithException(ErrorCodeException(code, desc ?: "muteGroupMember failed"))
                }
            })
        }
    }

    internal suspend fun updateMemberRole(userID: String, role: GroupMemberRole) {
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().setGroupMemberRole(groupID, userID, role.value, object : V2TIMCallback {

                override fun onSuccess() {
                    cont.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    cont.resumeWithException(ErrorCodeException(code, desc ?: "setGroupMemberRole failed"))
                }
            })
        }
    }

    internal suspend fun changeMuteAll(enable: Boolean) {
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().muteAllGroupMembers(groupID, enable, object : V2TIMCallback {

                override fun onSuccess() {
                    cont.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    cont.resumeWithException(ErrorCodeException(code, desc ?: "muteAllGroupMembers failed"))
                }
            })
        }
    }

    internal suspend fun updateSelfNameCard(nameCard: String?) {
        suspendCancellableCoroutine<Unit> { cont ->
            val info = V2TIMGroupMemberFullInfo()
            info.setUserID(V2TIMManager.getInstance().loginUser ?: "")
            info.nameCard = nameCard
            V2TIMManager.getGroupManager().setGroupMemberInfo(groupID, info, object : V2TIMCallback {
                override fun onSuccess() {
                    cont.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    cont.resumeWithException(ErrorCodeException(code, desc ?: "setGroupMemberInfo failed"))
                }
            })
        }
    }

    // Appends members that are not yet in the list; retries when the list changed concurrently.
    internal fun mergeMemberInfos(list: List<V2TIMGroupMemberInfo>) {
        var current: List<GroupMember>
        var updated: List<GroupMember>
        do {
            current = memberList.value
            updated = current
            // Example: a current list of [a, b] merged with [b, c] gives [a, b, c]. Only the
            // current list is checked, so a userID repeated inside list is appended once per
            // occurrence.
            val currentIds = current.map { it.userID }.toSet()
            val newMembers = list.filter { it.userID !in currentIds }.map { toGroupMember(it) }
            // When nothing is new, updated stays the same list, and compareAndSet still confirms
            // that no one replaced current in the meantime.
            if (newMembers.isNotEmpty()) {
                updated = current + newMembers
            }
        } while (!memberList.compareAndSet(current, updated))
    }

    companion object {
        @JvmStatic
        fun toGroupMember(info: V2TIMGroupMemberInfo): GroupMember {
            val member = GroupMember(
                userID = info.userID,
                nickname = info.nickName,
                nameCard = info.nameCard,
                avatarURL = info.faceUrl,
            )
            // Role, remark and mute time are only available on the full member info.
            if (info is V2TIMGroupMemberFullInfo) {
                // For a plain V2TIMGroupMemberInfo these three fields keep whatever values the
                // GroupMember constructor gives them.
                member.role = GroupMemberRole.parse(info.role)
                member.remark = info.friendRemark
                member.muteUntil = info.muteUntil
            }
            return member
        }
    }
}
