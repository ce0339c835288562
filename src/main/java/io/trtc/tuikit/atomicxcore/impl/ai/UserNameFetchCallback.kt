/*
 * Receives the result of a speaker-name lookup. On success it stores the nickname in owner.cache
 * and writes it into every message from that speaker in owner.stateFlow. On failure it only logs.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.flow.update

internal class UserNameFetchCallback(
    val owner: AITranscriberStoreImpl,
    val speakerId: String,
) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {

    override fun onSuccess(result: List<V2TIMUserFullInfo>?) {
        // Only the first returned user is used. A null list, an empty list or a null nickname
        // leaves the cache and the state unchanged.
        val name = result?.firstOrNull()?.nickName
        if (name != null) {
            // 获取名字成功，更新缓存与 state
            owner.cache[speakerId] = name
            owner.stateFlow.update { currentList ->
                currentList.map {
                    if (it.speakerUserId == speakerId) it.copy(speakerUserName = name) else it
                }
            }
        }
    }

    override fun onError(code: Int, desc: String?) {
        owner.logger.log(1, "fetchUserName error: code=$code, desc=$desc")
    }
}
