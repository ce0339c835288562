/*
 * Turns each emitted list of seat users into the co-guest connected-user list of the owner's core
 * state, keeping only users who belong to the owner's live room.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class CoGuestConnectedUserCollector(
    @JvmField val owner: CoreStateProvider
) : FlowCollector<List<SeatUserInfo>> {
    override suspend fun emit(value: List<SeatUserInfo>) {
        // Example: three entries, one from another live room and one with an empty userID, leave
        // one user. An empty input list clears the published list.
        val filteredList = value.filter { seatUserInfo ->
            seatUserInfo.liveID == owner.liveId && seatUserInfo.userID.isNotEmpty()
        }
        // Only the ID, name and avatar are copied. The result is written with setValue, which
        // LiveData allows only on the main thread. The cast throws if the list is not a
        // MutableLiveData.
        val userInfoList = filteredList.map { seatUserInfo ->
            val userInfo = TUIRoomDefine.UserInfo()
            userInfo.userId = seatUserInfo.userID
            userInfo.userName = seatUserInfo.userName
            userInfo.avatarUrl = seatUserInfo.avatarURL
            userInfo
        }
        (owner.coreState.coGuestState.connectedUserList as MutableLiveData<List<TUIRoomDefine.UserInfo>>).setValue(
            userInfoList
        )
    }
}
