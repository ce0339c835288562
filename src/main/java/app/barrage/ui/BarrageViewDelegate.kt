/*
 * Row contract for barrage lists: createHolder builds a holder, then bindHolder fills it with one
 * barrage.
 */
package app.barrage.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage

interface BarrageViewDelegate {
    fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, barrage: Barrage)
}
