/*
 * Picks and hosts the control panel for a one-to-one call, based on CallStore's self info and
 * active call. On attach it builds the layout from the current state and starts one
 * main-dispatcher collector on self info, and that job is cancelled on detach. The layout depends
 * on self status, on whether self is the inviter, and on the call's media type. Unlike the
 * multi-party view, each rebuild replaces the child view even when its class is unchanged.
 */
package io.trtc.tuikit.atomicxlocal.callview.public_.controls

import android.content.Context
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import logging.Logger

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SingleCallControlsView(context: Context) : ConstraintLayout(context) {
    private var functionLayout: RelativeLayout? = null
    private var selfStatus = CallParticipantStatus.None
    private var job: Job? = null


    /**
     * Recomputed on every read by comparing the self id with the active call's inviter id.
     */
    private val isSelfInviter: Boolean
        get() {
            val selfInfo = CallStore.shared.observerState.selfInfo.value
            val activeCall = CallStore.shared.observerState.activeCall.value
            return selfInfo.id == activeCall.inviterId
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateFunctionLayout()
        registerSelfObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    private fun updateFunctionLayout() {
        val mediaType = CallStore.shared.observerState.activeCall.value.mediaType
        val selfInfo = CallStore.shared.observerState.selfInfo.value

        // Example: while Waiting in a video call, an invited user gets the callee waiting view,
        // and the inviter gets VideoCallerWaitingView.
        if (selfInfo.status == CallParticipantStatus.Waiting && !isSelfInviter) {
            functionLayout = AudioAndVideoCalleeWaitingView(context)
        } else if(selfInfo.status == CallParticipantStatus.Waiting && isSelfInviter){
            functionLayout = if (mediaType == CallMediaType.Video) {
                VideoCallerWaitingView(context)
            } else {
                AudioCallerWaitingAndAcceptedView(context)
            }
        } else if(selfInfo.status == CallParticipantStatus.Accept) {
            functionLayout = if (mediaType == CallMediaType.Video) {
                VideoCallerAndCalleeAcceptedView(context)
            } else {
                AudioCallerWaitingAndAcceptedView(context)
            }
        }

        // For statuses other than Waiting or Accept, no branch assigns a layout, so the previous
        // one is re-added; on the first call nothing is added and the null is only logged.
        if (functionLayout == null) {
            Logger.log("functionLayout == null")
        } else {
            removeAllViews()
            addView(functionLayout)
        }
    }

    private fun registerSelfObserver() {
        job = CoroutineScope(Dispatchers.Main).launch {
            CallStore.shared.observerState.selfInfo.collect {
                // selfStatus only ever moves to Accept, so the layout is rebuilt on the first
                // Accept emission and other transitions are ignored.
                if (selfStatus != it.status) {
                    if (it.status == CallParticipantStatus.Accept) {
                        selfStatus = it.status
                        updateFunctionLayout()
                    }
                }
            }
        }
    }
}
