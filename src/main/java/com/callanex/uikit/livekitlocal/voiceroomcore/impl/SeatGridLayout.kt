/*
 * Lays out seat views in rows inside a vertically scrolling container, with one horizontal
 * FlexboxLayout row per configured row. populate walks the row configs in order and asks the
 * SeatViewProvider for each seat by a running index. Any seats beyond the configured rows go into
 * the last row through addViews. populate never clears earlier rows, so clearSeats must run before
 * repopulating, or the new rows are stacked after the old ones. getSeatView reads the rows back by
 * their child positions.
 */
package com.callanex.uikit.livekitlocal.voiceroomcore.impl

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.callanex.uikit.livekitlocal.voiceroomcore.SeatRowAlignment
import com.callanex.uikit.livekitlocal.voiceroomcore.SeatLayoutConfig

class SeatGridLayout(
    context: Context,
) : ScrollView(context) {
    /**
     * A ScrollView takes a single child, so every row is added to this vertical LinearLayout and
     * the row index used by getSeatView is its child index here.
     */
    private val rowContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    init {
        addView(rowContainer)
    }

    fun interface SeatViewProvider {
        fun getView(position: Int): View?
    }

    // Appends the seats left over after the configured rows to the last row, reusing its layout params.
    private fun addViews(
        start: Int,
        end: Int,
        lastRow: FlexboxLayout?,
        lastParams: FlexboxLayout.LayoutParams?,
        provider: SeatViewProvider
    ) {
        // When no configured row exists, currentRow is null and a fresh row is created with
        // default wrap-content sizing, without the row margin that populate applies.
        var currentRow = lastRow
        if (lastRow == null) {
            currentRow = FlexboxLayout(context)
            rowContainer.addView(currentRow)
        }
        val params = lastParams ?: FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        for (i in start until end) {
            val itemView = provider.getView(i) ?: continue
            currentRow!!.addView(itemView, params)
        }
    }

    /**
     * Populates the seat grid from the given [SeatLayoutConfig] layout configuration.
     *
     * @param seatLayout  Layout configuration describing rows and seat sizing/spacing.
     * @param totalSeats  Total number of seat views to create.
     * @param viewProvider Factory that creates the [View] for each seat by its zero-based index.
     */
    fun populate(
        seatLayout: SeatLayoutConfig,
        totalSeats: Int,
        viewProvider: SeatViewProvider
    ) {
        // These three carry over from the loop into addViews: the last row, the params of its last
        // seat and the next unused seat index.
        var currentRow: FlexboxLayout? = null
        var sharedParams: FlexboxLayout.LayoutParams? = null
        var seatIndex = 0

        for (rowConfig in seatLayout.rows()) {
            currentRow = FlexboxLayout(context)
            val rowParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = seatLayout.rowMargin()
            }
            rowContainer.addView(currentRow, rowParams)

            val seatsPerRow = rowConfig.count()
            for (i in 0 until seatsPerRow) {
                // The index advances even when the provider returns null, so that seat number is
                // skipped, not given to the next view; later views then sit one column earlier in
                // getSeatView.
                val itemView = viewProvider.getView(seatIndex++) ?: continue
                currentRow.addView(itemView)

                // Params are set after addView, which gives the child the row's default
                // FlexboxLayout params. If the cast fails, sharedParams becomes null and addViews
                // falls back to wrap content.
                sharedParams = (itemView.layoutParams as? FlexboxLayout.LayoutParams)?.also { params ->
                    params.width = rowConfig.size().width()
                    params.height = rowConfig.size().height()
                    // In the spread modes the flexbox spaces the seats itself, so a fixed end
                    // margin would unbalance that spacing.
                    params.setMarginEnd(
                        if (EVEN_SPACING_MODES.contains(rowConfig.mode())) 0 else rowConfig.margin()
                    )
                }
            }

            currentRow.justifyContent = toJustifyContent(rowConfig.mode())
        }

        // Example: rows of 2 and 3 seats with totalSeats 8 use indices 0..4, and indices 5..7 join
        // the second row using the params of index 4. If totalSeats is not above seatIndex,
        // nothing is added.
        addViews(seatIndex, totalSeats, currentRow, sharedParams, viewProvider)
    }

    private fun toJustifyContent(mode: SeatRowAlignment): Int {
        // SPACE_AROUND and any mode not listed above fall through to the else branch.
        return when (mode) {
            SeatRowAlignment.START -> JustifyContent.FLEX_START
            SeatRowAlignment.END -> JustifyContent.FLEX_END
            SeatRowAlignment.CENTER -> JustifyContent.CENTER
            SeatRowAlignment.SPACE_BETWEEN -> JustifyContent.SPACE_BETWEEN
            SeatRowAlignment.SPACE_EVENLY -> JustifyContent.SPACE_EVENLY
            else -> JustifyContent.SPACE_AROUND
        }
    }

    /** Removes all seat rows and their child views from the container. */
    fun clearSeats() {
        rowContainer.removeAllViews()
    }

    /**
     * row and column are child positions, so leftover seats appear as extra columns of the last
     * row; an out-of-range row gives null through the safe cast.
     */
    fun getSeatView(row: Int, column: Int): View? {
        val rowView = rowContainer.getChildAt(row) as? FlexboxLayout ?: return null
        return rowView.getChildAt(column)
    }

    private companion object {
        private val EVEN_SPACING_MODES = setOf(
            SeatRowAlignment.SPACE_EVENLY,
            SeatRowAlignment.SPACE_BETWEEN,
            SeatRowAlignment.SPACE_AROUND
        )
    }
}
