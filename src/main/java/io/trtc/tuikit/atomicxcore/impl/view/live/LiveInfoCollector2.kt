/*
 * Projects each emitted live info onto the shared room state by writing the live ID, owner and
 * maximum seat count.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.FlowCollector

internal class LiveInfoCollector2(
    private val viewModel: CoreStateProvider
) : FlowCollector<LiveInfo> {
    /**
     * The three writes happen one after another, so an observer of roomId can still read the
     * previous owner; each write must run on the main thread.
     */
    override suspend fun emit(value: LiveInfo) {
        (viewModel.state.roomState.roomId as MutableLiveData<String>).value = value.liveID
        (viewModel.state.roomState.ownerInfo as MutableLiveData<TUIRoomDefine.UserInfo>).value =
            LiveUserInfoConverter.toRoomUserInfo(value.liveOwner)
        (viewModel.state.roomState.maxCoGuestCount as MutableLiveData<Int>).value = value.maxSeatCount
    }
}
