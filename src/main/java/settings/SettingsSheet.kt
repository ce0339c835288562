/*
 * A popover dialog that inflates the anchor settings panel and fills its RecyclerView with
 * SettingsAdapter entries in a five-column grid. The sheet passes itself to the adapter, so each
 * action can dismiss the sheet before it opens its own dialog. Cell spacing comes from the screen
 * width minus five cells of 56dp each.
 */
package settings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.callanex.uikit.livekitlocal.R

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView

import livestream.LiveStreamManager

import popover.PopoverDialog

@SuppressLint("ViewConstructor")
class SettingsSheet(context: Context, private val liveManager: LiveStreamManager, private val liveCoreView: LiveCoreView) : PopoverDialog(context) {

    init {
        // The panel view is built and attached when the dialog is constructed, so it is ready
        // before show is called.
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.livekit_anchor_settings_panel, null)
        bindSettingsList(view)
        setPanelView(view)
    }

    private fun bindSettingsList(view: View) {
        val rvSettingsList = view.findViewById<RecyclerView>(R.id.rv_settings_list)
        rvSettingsList.layoutManager = GridLayoutManager(context, 5)

        // For example, with a 1080px screen and 56dp equal to 168px: total 240, itemSpacing 48,
        // edgeSpacing 40.
        val totalSpacing = ScreenUtil.getScreenWidth(context) - (ScreenUtil.dip2px(56f) * 5)
        val itemSpacing = totalSpacing / 5
        val edgeSpacing = totalSpacing / 6
        rvSettingsList.addItemDecoration(SpacingDecoration(5, edgeSpacing, itemSpacing))

        val adapter = SettingsAdapter(context, liveManager, liveCoreView, this)
        rvSettingsList.adapter = adapter
    }

    /**
     * Sets only the left offset of each cell, based on its column.
     */
    class SpacingDecoration(private val spanCount: Int, private val edgeSpacing: Int, private val itemSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With the numbers above, columns 0 to 4 get left offsets of 40, 32, 24, 16 and 8.
            val column = parent.getChildLayoutPosition(view) % spanCount
            outRect.left = edgeSpacing * (column + 1) - itemSpacing * column
        }
    }
}
