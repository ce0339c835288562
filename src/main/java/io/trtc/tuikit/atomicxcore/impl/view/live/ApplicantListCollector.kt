/*
 * Converts each emitted list of live users into room user records and writes them as a set into
 * the co-guest applicant LiveData.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集器：将 LiveUserInfo 列表转换为 UserInfo 集合
 */
internal class ApplicantListCollector(
    private val viewModel: CoreStateProvider,
) : FlowCollector<List<LiveUserInfo>> {
    
    /**
     * Entries whose converted records compare equal collapse into one, and an empty list clears
     * the applicants to an empty set.
     */
    override suspend fun emit(applicantList: List<LiveUserInfo>) {
        (viewModel.state.coGuestState.applicantList as MutableLiveData<Set<TUIRoomDefine.UserInfo>>).value =
            applicantList.map { LiveUserInfoConverter.toRoomUserInfo(it) }.toSet()
    }
}
