/*
 * Finishes the friend lookup that updateParticipantStatus starts for a participant not yet in the
 * store. On error the pending participant is appended unchanged. On success a display name is
 * chosen, and either a same-id entry already in the set is updated or the pending participant is
 * filled in and appended.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import kotlinx.coroutines.flow.update

internal class FriendInfoCallback(private val store: CallStoreImpl, private val participant: CallParticipantInfo) :
    TUICommonDefine.ValueCallback<List<CallParticipantInfo>> {

    override fun onError(code: Int, msg: String?) {
        CallLogger.log(2, "getFriendsInfo fail, errCode: $code errMsg: $msg")
        store.participantsState.update { currentParticipants ->
            (currentParticipants + participant).toCollection(LinkedHashSet())
        }
    }

    override fun onSuccess(data: List<CallParticipantInfo>) {
        // Needs at least one result; only the first is used.
        val info = data[0]
        // Remark wins over name, and name over id: an empty remark with name "Bob" gives "Bob",
        // and if both are empty the id is shown.
        val name = when {
            info.remark.isNotEmpty() -> info.remark
            info.name.isNotEmpty() -> info.name
            else -> info.id
        }
        // Some other path can insert this id before the lookup returns, so the existing entry is
        // updated instead of being added a second time.
        if (store.participantsState.value.any { it.id == info.id }) {
            store.participantsState.update { currentParticipants ->
                currentParticipants.map { participant ->
                    if (participant.id == info.id) {
                        participant.copy(name = name, avatarUrl = info.avatarUrl)
                    } else {
                        participant
                    }
                }.toCollection(LinkedHashSet())
            }
            return
        }
        participant.name = name
        participant.avatarUrl = info.avatarUrl
        store.participantsState.update { currentParticipants ->
            (currentParticipants + participant).toCollection(LinkedHashSet())
        }
    }
}
