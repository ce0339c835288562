/*
 * Starts concurrent state collectors for one participant view, picking them by whether the view
 * shows the local user, and suspends until every collector ends or the caller is cancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import io.trtc.tuikit.atomicxcore.api.call.CallStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class CallViewModelCollectBlock(private val viewModel: CallParticipantView) {

    suspend operator fun invoke() {
        coroutineScope {
            // Read once, so the local-or-remote choice stays fixed even if the self info changes
            // later.
            val selfId = CallStore.shared.observerState.selfInfo.value.id
            // The local participant's view collects extra state that remote views don't need.
            if (selfId == viewModel.participantInfo.id) {
                launch { viewModel.collectSelfParticipantState() }
                launch { viewModel.collectSelfDeviceState() }
                launch { viewModel.collectSelfMediaState() }
            } else {
                launch { viewModel.collectRemoteParticipantState() }
            }
            // These two collectors run for every view, local or remote.
            launch { viewModel.collectSharedParticipantState() }
            launch { viewModel.collectCallState() }
        }
    }
}
