/*
 * Callback that fills an existing card view from a LiveInfo.
 */
package app.live.layout

import android.view.View
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

fun interface LiveCardBinder {
    fun bind(card: View, liveInfo: LiveInfo)
}
