/*
 * Picks and hosts the control panel for a multi-party call, using state from CallStore. On attach
 * it builds a layout from the current self info. It then starts two collectors on the main
 * dispatcher inside a supervisorScope, so a failure in one does not cancel the other. Detaching
 * cancels the parent job, which stops both collectors, and both of them feed into
 * updateFunctionLayout.
 */
package io.trtc.tuikit.atomicxlocal.callview.public_.controls

import android.content.Context
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.call.permission.InviterChecker

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class MultiCallControlsView(context: Context) : ConstraintLayout(context) {
    private var functionLayout: RelativeLayout? = null
    /**
     * Only ever set to Accept, so the first Accept emission rebuilds the layout and later ones are
     * skipped.
     */
    private var selfStatus = CallParticipantStatus.None

    private var job: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateFunctionLayout()
        registerObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    private fun updateFunctionLayout() {
        val selfInfo = CallStore.shared.observerState.selfInfo.value
        // Only a non-inviter who is still Waiting gets the callee waiting controls; every other
        // case, including the inviter while waiting, gets the accepted controls.
        val layout = if (selfInfo.status == CallParticipantStatus.Waiting && !InviterChecker.isInviter(selfInfo.id) ) {
            AudioAndVideoCalleeWaitingView(context)
        } else {
            VideoCallerAndCalleeAcceptedView(context)
        }
        // Only swap the layout when its type actually changes
        if (functionLayout == null || functionLayout!!::class.java != layout::class.java) {
            functionLayout = layout
            removeAllViews()
            addView(functionLayout)
        }
    }

    private fun registerObserver() {
        job = CoroutineScope(Dispatchers.Main).launch {
            supervisorScope {
                launch {
                    observeSelfInfo()
                }

                launch {
                    observeAllParticipants()
                }
            }
        }
    }

    private suspend fun observeSelfInfo() {
        CallStore.shared.observerState.selfInfo.collect {
            if (selfStatus != it.status) {
                if (it.status == CallParticipantStatus.Accept) {
                    selfStatus = it.status
                    updateFunctionLayout()
                }
            }
        }
    }

    private suspend fun observeAllParticipants() {
        CallStore.shared.observerState.allParticipants.collect {
            // With more than two participants, for example three, the layout is recomputed, unless
            // the accepted view is already shown, in which case this emission is skipped.
            if (it.size > 2) {
                if (functionLayout is VideoCallerAndCalleeAcceptedView) {
                    return@collect
                }
                updateFunctionLayout()
            }
        }
    }
}
