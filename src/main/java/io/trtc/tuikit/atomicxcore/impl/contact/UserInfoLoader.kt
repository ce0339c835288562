/*
 * Suspends until the IM SDK returns full profiles for the given user IDs through
 * GetContactListCallback; ContactInfoBuilder creates one contact for each profile in this list.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlinx.coroutines.suspendCancellableCoroutine

class UserInfoLoader(
    private val repository: ContactStoreImpl,
    private val userIds: List<String>
) {
    suspend fun load(): List<V2TIMUserFullInfo> = suspendCancellableCoroutine { cont ->
        V2TIMManager.getInstance().getUsersInfo(userIds, GetContactListCallback(cont))
    }
}
