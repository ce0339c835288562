/*
 * Converts each emitted list of live users into room user infos and publishes them as the co-guest
 * invitee set.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class InviteeListCollector(
    private val viewModel: CoreStateProvider
) : FlowCollector<List<LiveUserInfo>> {
    /**
     * An empty list publishes an empty set, and repeated entries collapse only when their
     * converted user infos compare equal.
     */
    override suspend fun emit(value: List<LiveUserInfo>) {
        (viewModel.state.coGuestState.inviteeList as MutableLiveData<Set<TUIRoomDefine.UserInfo>>).value =
            value.map { LiveUserInfoConverter.toRoomUserInfo(it) }.toSet()
    }
}
