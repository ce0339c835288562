package io.trtc.tuikit.atomicxlocal.callview.public_.controls

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout

/**
 * Video-call controls once the call is answered, for caller and callee: microphone, camera,
 * camera switch and hang-up.
 */
class VideoCallerAndCalleeAcceptedView(context: Context) : RelativeLayout(context) {

    init {
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER
        addVideoButtons(row, withMicrophone = true)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })
    }
}
