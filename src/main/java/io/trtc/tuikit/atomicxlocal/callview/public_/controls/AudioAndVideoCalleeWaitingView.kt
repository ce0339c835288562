/*
 * Incoming-call panel for the callee: the first attach inflates a layout with answer and reject
 * areas, and taps are forwarded to the shared CallStore. A reject tap turns the reject icon into a
 * round red loading image, then disables and dims the answer area before rejecting. Any answer tap
 * after that returns early without accepting.
 */
package io.trtc.tuikit.atomicxlocal.callview.public_.controls

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxlocal.R
import imageloader.ImageLoader2

class AudioAndVideoCalleeWaitingView(context: Context) : RelativeLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams?.width = LayoutParams.MATCH_PARENT
        layoutParams?.height = LayoutParams.MATCH_PARENT
        // Checking childCount means that detaching and attaching again keeps the inflated layout
        // instead of inflating a second copy.
        if (childCount == 0) initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.callview_function_view_invited_waiting, this)

        val layoutReject = findViewById<LinearLayout>(R.id.ll_reject)
        val layoutAnswer = findViewById<LinearLayout>(R.id.ll_answer)
        val imageViewReject = findViewById<ImageFilterView>(R.id.img_reject)

        layoutAnswer.isEnabled = true
        layoutReject.setOnClickListener { onRejectClick(imageViewReject, layoutAnswer, it) }
        layoutAnswer.setOnClickListener { onAnswerClick(layoutAnswer, it) }
    }

    /**
     * layoutDialing receives the answer layout from initViews. Disabling it here makes
     * onAnswerClick ignore later taps.
     */
    private fun onRejectClick(imageViewReject: ImageFilterView, layoutDialing: LinearLayout, it: View?) {
        imageViewReject.setRoundPercent(1f)
        imageViewReject.setBackgroundColor(ContextCompat.getColor(context, R.color.callview_button_bg_red))
        ImageLoader2.loadImage(context, imageViewReject, R.drawable.callview_hangup_loading)
        layoutDialing.isEnabled = false
        layoutDialing.alpha = 0.8f
        CallStore.shared.reject(null)
    }

    private fun onAnswerClick(layoutDialing: LinearLayout, it: View?) {
        // This guard is the only thing that blocks accepting after a reject tap, because the click
        // listener stays attached.
        if (!layoutDialing.isEnabled) return
        CallStore.shared.accept(null)
    }

}
