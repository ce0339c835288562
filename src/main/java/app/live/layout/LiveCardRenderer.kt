/*
 * Creates a card view for a LiveInfo and can later rebind an existing card to new data.
 */
package app.live.layout

import android.view.View
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

interface LiveCardRenderer {
    fun createView(liveInfo: LiveInfo): View

    fun bind(card: View, liveInfo: LiveInfo)
}
