package com.callanex.uikit.roomkitlocal.view.main.roomview

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Horizontal LayoutManager with two modes
 *
 * - normal mode: all items are laid out page by page in a rows × columns grid
 * - paged mode: the first item fills the whole first page, the following items are laid out
 *   page by page in a rows × columns grid
 *
 * The mode is chosen by the view type of the first item (1 = paged mode).
 *
 * @param rows Display rows per page
 * @param columns Display columns per row
 */
class PagedVideoLayoutManager(
    private val rows: Int,
    private val columns: Int,
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val spacing: Int
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Cells per page, e.g. 2 rows × 3 columns gives 6. Positions are divided by it, so it must not
     * be zero.
     */
    private val pageSize: Int = rows * columns
    /**
     * Horizontal scroll in pixels from the left edge of page 0.
     */
    private var scrollOffset: Int = 0
    private var maxScrollOffset: Int = 0
    private var wasPagedLayout: Boolean = false

    // Last scroll state reported by the attached RecyclerView
    private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

    private val scrollStateListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            scrollState = newState
        }
    }

    /**
     * Set on attach and on adapter change; until then isPagedLayout returns false and normal mode is used.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    // ============ Mode Detection ============

    /**
     * Determine whether paged mode should be used
     */
    private fun isPagedLayout(): Boolean {
        val itemCount = itemCount
        if (itemCount == 0) return false
        // First item's view type 1 means paged mode
        return adapter?.getItemViewType(0) == 1
    }

    // ============ Layout Logic ============

    /**
     * Layout normal mode view: lay out the items of the current page and of one page on each side
     * in a grid layout.
     */
    private fun layoutNormal(recycler: RecyclerView.Recycler) {
        val currentPage = getCurrentPageIndex()
        // One page on each side of the current page is laid out so neighbours are already in place
        // during a swipe. On page 3 with pageSize 6 this covers positions 12..29, capped by the
        // item count.
        val startPosition = (currentPage - 1).coerceAtLeast(0) * pageSize
        val endPosition = ((currentPage + 2).coerceAtMost(getPageCount(false)) * pageSize - 1)
            .coerceAtMost(itemCount - 1)

        for (position in startPosition..endPosition) {
            layoutItemAt(position, recycler)
        }
    }

    /**
     * Layout paged mode view: only lay out three pages of content (left page + current page + right page);
     * pages further away are not laid out.
     */
    private fun layoutPaged(recycler: RecyclerView.Recycler) {
        val currentPageIndex = getCurrentPageIndex()
        val totalPageCount = getPageCount(true)

        // Layout three pages of content: left page + current page + right page
        for (pageIndex in maxOf(0, currentPageIndex - 1)..minOf(
            totalPageCount - 1,
            currentPageIndex + 1
        )) {
            // Page 0 in paged mode holds only item 0, so it is laid out apart from the grid pages.
            if (pageIndex == 0) {
                // First page holds only the first item
                layoutFirstItem(recycler)
            } else {
                layoutPage(recycler, pageIndex)
            }
        }
    }

    /**
     * Paged mode: lay out the first item over the whole first page
     */
    private fun layoutFirstItem(recycler: RecyclerView.Recycler) {
        val pageWidth = getContentWidth()
        val contentHeight = getContentHeight()

        val itemView = recycler.getViewForPosition(0)
        // Clears the offset left on a recycled view before it is measured and placed.
        itemView.offsetLeftAndRight(-itemView.left)
        itemView.offsetTopAndBottom(-itemView.top)

        addView(itemView)

        calculateItemDecorationsForChild(itemView, Rect())

        val widthSpec = View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
        itemView.measure(widthSpec, heightSpec)

        val left = 0 - scrollOffset
        val right = pageWidth - scrollOffset
        val top = 0

        layoutDecorated(itemView, left, top, right, contentHeight)
    }

    /**
     * Layout the given item in the grid of the specified page.
     */
    private fun layoutItemInPage(position: Int, recycler: RecyclerView.Recycler, pageIndex: Int) {
        // Shifted by one because item 0 fills page 0 alone, so position 1 is the first cell of
        // page 1. With pageSize 6, position 7 is cell 0 of page 2.
        val indexInPage = (position - 1) % pageSize
        val row = indexInPage / columns
        val column = indexInPage % columns

        val pageOffset = pageIndex * getContentWidth()
        // The grid has a spacing gap on both outer edges and between cells, and is centred in the
        // page. Three columns of 100 with spacing 10 span 340.
        val gridWidth = (itemWidth * columns) + (spacing * (columns + 1))
        val offsetX = pageOffset + (getContentWidth() - gridWidth) / 2
        val left = offsetX + spacing + column * (itemWidth + spacing)

        val gridHeight = (itemHeight * rows) + (spacing * (rows + 1))
        val offsetY = (getContentHeight() - gridHeight) / 2
        val top = offsetY + spacing + row * (itemHeight + spacing)

        val itemView = recycler.getViewForPosition(position)
        itemView.offsetLeftAndRight(-itemView.left)
        itemView.offsetTopAndBottom(-itemView.top)
        addView(itemView)

        calculateItemDecorationsForChild(itemView, Rect())

        val widthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
        itemView.measure(widthSpec, heightSpec)

        layoutDecorated(
            itemView,
            left - scrollOffset,
            top,
            left + itemWidth - scrollOffset,
            top + itemHeight
        )
    }

    /**
     * Paged mode: layout all items of a single page
     */
    private fun layoutPage(recycler: RecyclerView.Recycler, pageIndex: Int) {
        // First position of a grid page in paged mode. With pageSize 6, page 2 covers 7..12, or up
        // to the last item.
        val startPosition = (pageIndex - 1) * pageSize + 1
        val endPosition = minOf(startPosition + pageSize - 1, itemCount - 1)

        for (position in startPosition..endPosition) {
            layoutItemInPage(position, recycler, pageIndex)
        }
    }

    /**
     * Normal mode: layout a single item at a fixed position
     */
    private fun layoutItemAt(position: Int, recycler: RecyclerView.Recycler) {
        // Item n sits on page n / pageSize. With pageSize 6 and 3 columns, position 13 lands on
        // page 2, row 0, column 1.
        val pageIndex = position / pageSize
        val indexInPage = position % pageSize
        val row = indexInPage / columns
        val column = indexInPage % columns

        val pageOffset = pageIndex * getContentWidth()
        val gridWidth = (itemWidth * columns) + (spacing * (columns + 1))
        val offsetX = pageOffset + (getContentWidth() - gridWidth) / 2
        val left = offsetX + spacing + column * (itemWidth + spacing)

        val gridHeight = (itemHeight * rows) + (spacing * (rows + 1))
        val offsetY = (getContentHeight() - gridHeight) / 2
        val top = offsetY + spacing + row * (itemHeight + spacing)

        val itemView = recycler.getViewForPosition(position)
        itemView.offsetLeftAndRight(-itemView.left)
        itemView.offsetTopAndBottom(-itemView.top)

        addView(itemView)

        calculateItemDecorationsForChild(itemView, Rect())

        val widthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
        itemView.measure(widthSpec, heightSpec)

        layoutDecorated(
            itemView,
            left - scrollOffset,
            top,
            left + itemWidth - scrollOffset,
            top + itemHeight
        )
    }

    /**
     * Update maxScrollOffset based on the total page count.
     */
    private fun updateMaxScrollOffset(isPagedLayout: Boolean) {
        val pageCount = getPageCount(isPagedLayout)
        // One content width per page after the first; a single page gives 0 and allows no
        // scrolling.
        maxScrollOffset = (pageCount - 1) * getContentWidth()
    }

    /**
     * Calculate the clamped scroll distance, preventing over-scrolling beyond page boundaries.
     */
    private fun clampScrollDelta(delta: Int): Int {
        var clampedDelta = delta

        // Keeps scrollOffset within 0..maxScrollOffset. With offset 900, max 1000 and delta 300,
        // only 100 is applied.
        if (scrollOffset + delta > maxScrollOffset) {
            clampedDelta = maxScrollOffset - scrollOffset
        } else if (scrollOffset + delta < 0) {
            clampedDelta = -scrollOffset
        }

        return clampedDelta
    }

    /**
     * Calculate total page count
     */
    private fun getPageCount(isPagedLayout: Boolean): Int {
        val totalItems = itemCount

        // An empty list still counts as one page, so maxScrollOffset stays 0 rather than negative.
        if (itemCount == 0) {
            return 1
        }

        if (isPagedLayout) {
            // Paged mode: first page 1 item + subsequent pages pageSize items
            val remainingCount = totalItems - 1

            return if (remainingCount > 0) {
                // Ceiling division of the items after the first. With 8 items and pageSize 6, 7
                // remain, giving 1 + 1 + 1 = 3 pages.
                1 + (remainingCount / pageSize) +
                        (if (remainingCount % pageSize != 0) 1 else 0)
            } else {
                1
            }
        } else {
            // Normal mode: equal page size
            return (itemCount / pageSize) + (if (itemCount % pageSize != 0) 1 else 0)
        }
    }

    // ============ Override Methods ============

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val distances = calculateDistanceToPosition(targetPosition)
        return PointF(distances[0].toFloat(), 0f)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, 0)
        }
    }

    override fun canScrollHorizontally(): Boolean = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        adapter = view.adapter

        view.addOnScrollListener(scrollStateListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnScrollListener(scrollStateListener)
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        adapter = newAdapter
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.isPreLayout) return

        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }

        val isPaged = isPagedLayout()

        // Reset scrollOffset when switching from normal to paged mode.
        if (isPaged != wasPagedLayout && isPaged) {
            scrollOffset = 0
        }

        wasPagedLayout = isPaged

        updateMaxScrollOffset(isPaged)
        // Item count or mode may have shrunk the page range, so the offset is clamped to the new
        // maximum before any view is placed.
        clampScrollOffset()

        // Every pass detaches all children and re-lays the nearby pages from scratch.
        detachAndScrapAttachedViews(recycler)

        if (isPaged) {
            layoutPaged(recycler)
        } else {
            layoutNormal(recycler)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val clampedDelta = clampScrollDelta(dx)
        scrollOffset += clampedDelta

        // Children are moved first, then re-laid out so pages coming into view get attached; the
        // returned consumed distance lets RecyclerView detect the edge.
        offsetChildrenHorizontal(-clampedDelta)
        onLayoutChildren(recycler, state)

        return clampedDelta
    }

    override fun scrollToPosition(position: Int) {
        val isPaged = isPagedLayout()

        val targetOffset = when {
            isPaged && position == 0 -> 0
            // Position 0 maps to page 0, others to page (position - 1) / pageSize + 1. With
            // pageSize 6, position 7 maps to page 2.
            isPaged -> ((position - 1) / pageSize + 1) * getContentWidth()
            else -> (position / pageSize) * getContentWidth()
        }
        scrollOffset = targetOffset
        // The new offset takes effect, clamped, in the next layout pass.
        requestLayout()
    }

    // ============ SnapHelper Helper Methods ============

    /**
     * Find the view of the first item of the current page, or the first child if it is not attached.
     */
    fun findCurrentPageView(): View? {
        if (childCount == 0) return null

        val isPaged = isPagedLayout()
        val currentPageIndex = getCurrentPageIndex()

        val targetPosition = when {
            isPaged -> if (currentPageIndex == 0) 0 else 1 + (currentPageIndex - 1) * pageSize
            else -> currentPageIndex * pageSize
        }

        val children = mutableListOf<View>()
        for (i in 0 until childCount) {
            getChildAt(i)?.let { children.add(it) }
        }

        // Falls back to the first attached child when the page's first item is not attached.
        return children.firstOrNull { getPosition(it) == targetPosition } ?: getChildAt(0)
    }

    /**
     * Get current page index
     */
    fun getCurrentPageIndex(): Int {
        val contentWidth = getContentWidth()
        if (contentWidth <= 0) return 0

        // Rounds to the nearest page: past half a page width counts as the next page. With width
        // 1000, offset 1499 gives page 1 and 1500 gives page 2.
        return (scrollOffset + contentWidth / 2) / contentWidth
    }

    /**
     * Calculate scroll distance to reach target position.
     */
    fun calculateDistanceToPosition(targetPosition: Int): IntArray {
        val isPaged = isPagedLayout()
        val targetX = when {
            isPaged && targetPosition == 0 -> 0
            isPaged -> ((targetPosition - 1) / pageSize + 1) * getContentWidth()
            else -> (targetPosition / pageSize) * getContentWidth()
        }
        // Distance from the current offset to the start of the target's page; negative means
        // scrolling left.
        return intArrayOf(targetX - scrollOffset, 0)
    }

    /**
     * Get the adapter position of the first item of the next page.
     */
    fun findNextPagePosition(): Int {
        val isPaged = isPagedLayout()
        val pageCount = getPageCount(isPaged)
        val currentPageIndex = getCurrentPageIndex()
        // Clamped to the last page, so a fling at the end stays there.
        val nextPage = (currentPageIndex + 1).coerceAtMost(pageCount - 1)

        return when {
            isPaged -> if (nextPage == 0 || nextPage < 1) 0 else 1 + (nextPage - 1) * pageSize
            else -> nextPage * pageSize
        }
    }

    /**
     * Get the adapter position of the first item of the previous page.
     */
    fun findPreviousPagePosition(): Int {
        val isPaged = isPagedLayout()
        val currentPageIndex = getCurrentPageIndex()
        val previousPage = (currentPageIndex - 1).coerceAtLeast(0)

        return when {
            isPaged -> if (previousPage == 0 || previousPage < 1) 0 else 1 + (previousPage - 1) * pageSize
            else -> previousPage * pageSize
        }
    }

    // ============ Internal Helper Methods ============

    private fun clampScrollOffset() {
        scrollOffset = scrollOffset.coerceIn(0, maxScrollOffset)
    }

    private fun getContentHeight(): Int = height - paddingTop - paddingBottom

    private fun getContentWidth(): Int = width - paddingLeft - paddingRight

    /**
     * Calculate current visible range.
     */
    fun getVisibleRange(): VisibleRange {
        val itemCount = itemCount

        if (itemCount == 0) {
            return VisibleRange(0, 0, 0)
        }

        val currentPageIndex = getCurrentPageIndex()
        val isPaged = isPagedLayout()

        val (startPosition, endPosition) = if (isPaged) {
            if (currentPageIndex == 0) {
                0 to 0
            } else {
                // Page 0 in paged mode shows only item 0.
                val start = 1 + (currentPageIndex - 1) * pageSize
                start to minOf(start + pageSize - 1, itemCount - 1)
            }
        } else {
            val start = currentPageIndex * pageSize
            start to minOf(start + pageSize - 1, itemCount - 1)
        }

        return VisibleRange(startPosition, endPosition, currentPageIndex)
    }

    /**
     * Custom SnapHelper for paged scrolling.
     */
    class PagedSnapHelper : SnapHelper() {
        private var recyclerView: RecyclerView? = null

        override fun attachToRecyclerView(recyclerView: RecyclerView?) {
            this.recyclerView = recyclerView
            super.attachToRecyclerView(recyclerView)
        }

        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray {
            // Without an adapter position there is nothing to align to, so no snap distance.
            val position = recyclerView?.getChildAdapterPosition(targetView) ?: RecyclerView.NO_POSITION
            if (position == RecyclerView.NO_POSITION) {
                return intArrayOf(0, 0)
            }

            return if (layoutManager is PagedVideoLayoutManager) {
                layoutManager.calculateDistanceToPosition(position)
            } else {
                intArrayOf(0, 0)
            }
        }

        override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
            val context = recyclerView?.context ?: return null
            return PagedSmoothScroller(context, this, layoutManager)
        }

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            return (layoutManager as? PagedVideoLayoutManager)?.findCurrentPageView()
        }

        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int
        ): Int {
            val pagedLayoutManager = layoutManager as? PagedVideoLayoutManager ?: return RecyclerView.NO_POSITION

            return when {
                // Only flings faster than 1000 px/s change page; slower ones return NO_POSITION,
                // so the snap goes to the current page's view.
                velocityX > 1000 -> pagedLayoutManager.findNextPagePosition()
                velocityX < -1000 -> pagedLayoutManager.findPreviousPagePosition()
                else -> RecyclerView.NO_POSITION
            }
        }

        companion object
    }

    /**
     * Custom smooth scroller for paged snap.
     */
    class PagedSmoothScroller(
        context: Context,
        private val snapHelper: PagedSnapHelper,
        private val manager: RecyclerView.LayoutManager
    ) : LinearSmoothScroller(context) {

        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            val distances = snapHelper.calculateDistanceToFinalSnap(manager, targetView)
            val dx = distances[0]
            val dy = distances[1]

            val distance = maxOf(abs(dx), abs(dy))
            // Zero distance means the page is already aligned, so the action is left unchanged.
            if (distance > 0) {
                val duration = calculateTimeForDeceleration(distance)
                action.update(dx, dy, duration, mDecelerateInterpolator)
            }
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // LinearSmoothScroller reads this as time per pixel: 50 ms per inch of travel.
            return 50f / displayMetrics.densityDpi
        }
    }

    /**
     * Represents the visible range of items.
     */
    data class VisibleRange(
        val startPosition: Int,
        val endPosition: Int,
        val pageIndex: Int
    )
}
