/*
 * Sizes and spaces the items of a RecyclerView. getItemOffsets forces each item view to the stored
 * width and height when both are positive, then pads it by half the spacing on every side.
 * updateSize replaces the three stored values, and createItemSize hands them out as an ItemSize.
 */
package com.callanex.uikit.roomkitlocal.view.main.roomview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private var itemWidth: Int,
    private var itemHeight: Int,
    private var spacingPx: Int
) : RecyclerView.ItemDecoration() {

    var spacingEnabled: Boolean = true

    fun createItemSize(): ItemSize {
        return ItemSize(
            widthPx = itemWidth,
            heightPx = itemHeight,
            spacingPx = spacingPx
        )
    }

    /**
     * Only stores the new values; they take effect the next time getItemOffsets runs for a view.
     */
    fun updateSize(itemWidth: Int, itemHeight: Int, spacingPx: Int) {
        this.itemWidth = itemWidth
        this.itemHeight = itemHeight
        this.spacingPx = spacingPx
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Forces every item to the configured size when one is set
        if (itemWidth > 0 && itemHeight > 0) {
            // Reuses the view's own RecyclerView.LayoutParams when it has them, otherwise builds
            // new ones, and reassigns them on every offset pass.
            val layoutParams = view.layoutParams as? RecyclerView.LayoutParams
                ?: RecyclerView.LayoutParams(itemWidth, itemHeight)
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            view.layoutParams = layoutParams
        }
        // Spacing is dropped when it is switched off, when the list uses PagedVideoLayoutManager,
        // or when spacingPx is zero or negative.
        if (!spacingEnabled || parent.layoutManager is PagedVideoLayoutManager || spacingPx <= 0) {
            outRect.setEmpty()
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        // Integer halving: spacingPx 9 gives 4 per side, so two neighbours end up 8 apart and
        // items at the list edge get 4.
        val half = spacingPx / 2
        outRect.set(half, half, half, half)
    }

    data class ItemSize(val widthPx: Int, val heightPx: Int, val spacingPx: Int)
}
