/*
 * Hosts one live room in a Fragment, delegating view creation and playback control to the shared
 * list adapter. Each control call forwards the current view to the adapter and is skipped while no
 * view exists.
 */
package app.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.callanex.uikit.livekitlocal.features.livelist.view.liveListviewpager.LiveListViewAdapter
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo

class LiveInfoFragment(private var liveInfo: io.trtc.tuikit.atomicxcore.api.live.LiveInfo, private val listAdapter: LiveListViewAdapter) : Fragment() {

    /**
     * Keeps the info so a recreated view uses it, and updates any current view.
     */
    fun setLiveInfo(liveInfo: io.trtc.tuikit.atomicxcore.api.live.LiveInfo) {
        this.liveInfo = liveInfo
        view?.let { listAdapter.updateLiveInfo(it, liveInfo) }
    }

    fun pause() {
        view?.let { listAdapter.pause(it) }
    }

    fun resume() {
        view?.let { listAdapter.resume(it) }
    }

    fun showPlaceholder() {
        view?.let { listAdapter.showPlaceholder(it) }
    }

    fun hidePlaceholder() {
        view?.let { listAdapter.hidePlaceholder(it) }
    }

    fun startPlayer() {
        view?.let { listAdapter.startPlayer(it) }
    }

    fun stopPlayer() {
        view?.let { listAdapter.stopPlayer(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built from the latest info given to setLiveInfo or the constructor.
        return listAdapter.createView(liveInfo)
    }
}
