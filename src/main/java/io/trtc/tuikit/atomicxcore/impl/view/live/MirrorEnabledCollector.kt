/*
 * Forwards each mirror flag unchanged into the shared media state's isMirrorEnabled LiveData.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

internal class MirrorEnabledCollector(
    private val viewModel: CoreStateProvider
) : FlowCollector<Boolean> {
    /**
     * The value is set synchronously, so this collector must be collected on the main thread.
     */
    override suspend fun emit(value: Boolean) {
        (viewModel.state.mediaState.isMirrorEnabled as MutableLiveData<Boolean>).value = value
    }
}
