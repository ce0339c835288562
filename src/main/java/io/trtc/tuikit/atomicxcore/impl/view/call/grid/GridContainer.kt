package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Lays the call tiles out as square cells: one tile fills the width, two to four sit two to a row,
 * more sit three to a row. The tile at showLargeViewIndex (-99 for none) takes a full-width row of
 * its own at the top.
 */
internal class GridContainer(context: Context) : ViewGroup(context) {

    var showLargeViewIndex: Int = -99

    private fun columns(): Int = when {
        childCount <= 1 -> 1
        childCount <= 4 -> 2
        else -> 3
    }

    private fun hasLarge(): Boolean = showLargeViewIndex in 0 until childCount

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = width / columns()
        val small = childCount - if (hasLarge()) 1 else 0
        val rows = (small + columns() - 1) / columns()
        for (i in 0 until childCount) {
            val size = if (hasLarge() && i == showLargeViewIndex) width else cell
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, rows * cell + if (hasLarge()) width else 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = (r - l) / columns()
        var top = 0
        if (hasLarge()) {
            getChildAt(showLargeViewIndex).layout(0, 0, r - l, r - l)
            top = r - l
        }
        var position = 0
        for (i in 0 until childCount) {
            if (hasLarge() && i == showLargeViewIndex) continue
            val child: View = getChildAt(i)
            val x = (position % columns()) * cell
            val y = top + (position / columns()) * cell
            child.layout(x, y, x + cell, y + cell)
            position++
        }
    }
}
