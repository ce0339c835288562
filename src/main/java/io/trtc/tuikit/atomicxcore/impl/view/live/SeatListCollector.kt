/*
 * Turns each seat-list emission into three pieces of shared state. The first is the co-guest seat
 * list, holding only seats in this view's live. The other two are the sets of user IDs whose
 * microphone or camera is ON. Seats are converted field by field into room seat infos.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SeatListCollector(
    private val viewModel: CoreStateProvider
) : FlowCollector<List<SeatInfo>> {
    /**
     * Both stream sets are built from the unfiltered list, so users seated in other lives still
     * count as having audio or video.
     */
    override suspend fun emit(value: List<SeatInfo>) {
        // For example, when liveId is "a", a seat whose user has liveID "b" is dropped from the
        // seat list.
        val filteredList = value.filter { it.userInfo.liveID == viewModel.liveId }
        (viewModel.state.coGuestState.seatList as MutableLiveData<List<TUIRoomDefine.SeatInfo>>).value =
            filteredList.map {
                TUIRoomDefine.SeatInfo().apply {
                    index = it.index
                    userId = it.userInfo.userID
                    userName = it.userInfo.userName
                    nameCard = it.userInfo.userName
                    avatarUrl = it.userInfo.avatarURL
                    roomId = it.userInfo.liveID
                    isLocked = it.isLocked
                    // Each lock is the inverse of its permission: allowOpenCamera false gives
                    // isVideoLocked true, and the microphone works the same way.
                    isVideoLocked = !it.userInfo.allowOpenCamera
                    isAudioLocked = !it.userInfo.allowOpenMicrophone
                }
            }
        (viewModel.state.userState.hasAudioStreamUserList as MutableLiveData<Set<String>>).value = value
            .filter { it.userInfo.microphoneStatus == DeviceStatus.ON }.map { it.userInfo.userID }
            .toSet()
        (viewModel.state.userState.hasVideoStreamUserList as MutableLiveData<Set<String>>).value = value
            .filter { it.userInfo.cameraStatus == DeviceStatus.ON }.map { it.userInfo.userID }
            .toSet()
    }
}
