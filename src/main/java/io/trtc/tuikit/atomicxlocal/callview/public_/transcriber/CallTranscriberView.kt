/*
 * Shows a call's AI transcriber panel and its toggle button, and only while the local
 * participant's status is Accept. Setup in init wires the button to hide or show the panel.
 * Attaching to a window starts a main-thread coroutine that collects the call store's selfInfo,
 * and detaching cancels it. When the status is anything other than Accept, both views are hidden
 * and the shared TranscriberView language settings are reset.
 */
package io.trtc.tuikit.atomicxlocal.callview.public_.transcriber

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.utils.widget.ImageFilterButton
import io.trtc.tuikit.atomicxcore.api.ai.SourceLanguage
import io.trtc.tuikit.atomicxcore.api.ai.TranslationLanguage
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxlocal.R
import io.trtc.tuikit.atomicxlocal.ai.TranscriberView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * The suppression is needed because only a Context constructor exists, so the view is built in
 * code rather than from XML.
 */
@SuppressLint("ViewConstructor")
class CallTranscriberView(context: Context) : FrameLayout(context) {
    private var transcriberButton: ImageFilterButton? = null
    private var transcriberView: TranscriberView? = null
    /**
     * This holds the outer coroutine so that onDetachedFromWindow can stop the collection.
     */
    private var attachJob: Job? = null

    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.callview_ai_transcriber, this)
        transcriberButton = findViewById(R.id.call_btn_ai_transcriber)
        transcriberView = findViewById(R.id.call_view_ai_transcriber)
        transcriberButton?.setOnClickListener { v ->
            // A missing transcriber view counts as shown, so the toggle switches it off
            val isShow = transcriberView?.let { it.visibility == VISIBLE } ?: true
            // For example, if the panel is visible, isShow is true, so the icon switches to off
            // and the panel becomes GONE.
            transcriberButton?.setBackgroundResource(
                if (isShow) R.drawable.callview_ic_ai_transcriber_off else R.drawable.callview_ic_ai_transcriber_on
            )
            transcriberView?.visibility = if (isShow) GONE else VISIBLE
        }
    }

    private suspend fun observeSelfInfo() {
        CallStore.shared.observerState.selfInfo.collect { selfInfo ->
            val isShowAIButton = selfInfo.status == CallParticipantStatus.Accept
            transcriberButton?.visibility = if (isShowAIButton) VISIBLE else GONE
            transcriberView?.visibility = if (isShowAIButton) VISIBLE else GONE
            if (!isShowAIButton) {
                // Reset the shared transcriber settings to their defaults
                TranscriberView.selectedSourceLanguage = SourceLanguage.CHINESE_ENGLISH
                TranscriberView.selectedTranslationLanguage = TranslationLanguage.ENGLISH
                TranscriberView.showTranslation = true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new scope is created on each attach, and the job replaces any earlier one.
        attachJob = CoroutineScope(Dispatchers.Main).launch {
            supervisorScope {
                launch {
                    observeSelfInfo()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the outer job also cancels the nested collector, because it runs as a child
        // of this job.
        attachJob?.cancel()
    }
}
