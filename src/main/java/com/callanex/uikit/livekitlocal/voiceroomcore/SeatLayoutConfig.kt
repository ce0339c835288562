package com.callanex.uikit.livekitlocal.voiceroomcore

/** How the seats of one row are spread across it. */
enum class SeatRowAlignment { START, END, CENTER, SPACE_BETWEEN, SPACE_EVENLY, SPACE_AROUND }

/** A seat's size in pixels. */
class SeatSize(private val width: Int, private val height: Int) {
    fun width(): Int = width
    fun height(): Int = height
}

/** One row of the seat grid: how many seats, their size, their alignment and the end margin of each seat. */
class SeatRowConfig(
    private val count: Int,
    private val size: SeatSize,
    private val mode: SeatRowAlignment = SeatRowAlignment.SPACE_AROUND,
    private val margin: Int = 0
) {
    fun count(): Int = count
    fun size(): SeatSize = size
    fun mode(): SeatRowAlignment = mode
    fun margin(): Int = margin
}

/** The seat grid's rows, top to bottom, and the margin below each row. */
class SeatLayoutConfig(private val rows: List<SeatRowConfig>, private val rowMargin: Int = 0) {
    fun rows(): List<SeatRowConfig> = rows
    fun rowMargin(): Int = rowMargin
}
