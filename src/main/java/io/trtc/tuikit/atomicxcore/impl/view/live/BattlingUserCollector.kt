/*
 * Rebuilds the battling user LiveData from each emitted seat user list, mapping every seat user,
 * in order, to a new battle user object.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 同步 List<SeatUserInfo> -> battlingUserList LiveData (List<BattleUser>)
 * 注意：score 在这里置为 0
 */
internal class BattlingUserCollector(
    private val viewModel: CoreStateProvider,
) : FlowCollector<List<SeatUserInfo>> {
    override suspend fun emit(seatUserList: List<SeatUserInfo>) {
        (viewModel.state.battleState.battlingUserList as MutableLiveData<List<TUILiveBattleManager.BattleUser>>).value = seatUserList.map { seatUser ->
            TUILiveBattleManager.BattleUser().apply {
                // The room ID comes from the seat user's live ID.
                roomId = seatUser.liveID
                userId = seatUser.userID
                userName = seatUser.userName
                avatarUrl = seatUser.avatarURL
                // Seat users carry no score, so every emission resets each listed user's score to
                // 0.
                score = 0
            }
        }
    }
}
