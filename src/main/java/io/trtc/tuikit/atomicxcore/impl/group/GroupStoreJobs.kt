package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The joined group list replaces the store's list as a whole.
 */
internal suspend fun joinedGroupsLoadJob(store: GroupStoreImpl, handler: CompletionHandler?) {
    try {
        val groups = suspendCancellableCoroutine<List<V2TIMGroupInfo>> { continuation ->
            V2TIMManager.getGroupManager().getJoinedGroupList(ListResultCallback(continuation))
        }
        store.groupList.value = groups.map { store.convertToGroupInfo(it) }
        handler?.onSuccess()
    } catch (e: ErrorCodeException) {
        handler?.onFailure(e.errorCode, e.errorMessage)
    }
}

/**
 * Hands the found groups to the completion; groups the SDK does not know are left out.
 */
internal suspend fun groupsInfoFetchJob(store: GroupStoreImpl, groupIDList: List<String>, completion: GroupInfoCompletionHandler) {
    try {
        val groups = suspendCancellableCoroutine<List<GroupInfo>> { continuation ->
            V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, GroupInfoListCallback(continuation, store))
        }
        completion.onSuccess(groups)
    } catch (e: ErrorCodeException) {
        completion.onFailure(e.errorCode, e.errorMessage)
    }
}

/**
 * The fetched attributes replace those of the group in the store's list.
 */
internal suspend fun groupAttributesUpdateJob(store: GroupStoreImpl, groupID: String, keys: List<String>?, handler: CompletionHandler?) {
    try {
        val attributes = suspendCancellableCoroutine<Map<String, String>> { continuation ->
            V2TIMManager.getGroupManager().getGroupAttributes(groupID, keys, MapResultCallback(continuation))
        }
        store.groupList.update { list ->
            list.map { if (it.groupID == groupID) it.copy(groupAttributes = attributes) else it }
        }
        handler?.onSuccess()
    } catch (e: ErrorCodeException) {
        handler?.onFailure(e.errorCode, e.errorMessage)
    }
}
