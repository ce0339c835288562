/*
 * Mirrors each emitted battle into the battle ID LiveData, writing null when no battle is present.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 同步 BattleInfo -> battleId LiveData
 */
internal class BattleIdCollector(
    private val viewModel: CoreStateProvider,
) : FlowCollector<BattleInfo?> {
    /**
     * The value is set directly, so emit must run on the main thread.
     */
    override suspend fun emit(battleInfo: BattleInfo?) {
        (viewModel.state.battleState.battleId as MutableLiveData<String>).value = battleInfo?.battleID
    }
}
