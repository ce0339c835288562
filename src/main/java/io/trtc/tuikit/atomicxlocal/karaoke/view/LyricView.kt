/*
 * Draws karaoke lyrics: the line at the play position, with a highlight sweeping across it, and
 * the following line below it in smaller grey text. setPlayProgress picks the line index from the
 * store's lyrics and invalidates, and onDraw then renders from that index and progress.
 * setLyricAlign and setTextSizes update all three paints before redrawing, so measurement and
 * drawing always agree. A line wider than the view is sung in two phases: first the part that fits
 * is on the main row with the rest below it, then the rest moves up and the next line appears
 * below.
 */
package io.trtc.tuikit.atomicxlocal.karaoke.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.trtc.TXChorusMusicPlayer
import store.KaraokeStore
import lyric.LyricAlign
import io.trtc.tuikit.atomicxlocal.R
import karaoke.toPlainText

class LyricView(
    context: Context,
    private val store: KaraokeStore,
) : View(context) {
    private var primaryTextSize: Float = 14f
    private var secondaryTextSize: Float = 10f
    /**
     * Starts at the same value applyTextSizes derives from the default secondary size; it is the
     * gap between the two baselines.
     */
    private var lineSpacing: Float = spToPx(10f) * 1.8f

    private var playProgress: Long = 0L

    private val highlightColor = ContextCompat.getColor(context, R.color.karaoke_lyric_blue)

    private val primaryColor = ContextCompat.getColor(context, R.color.karaoke_white)

    private val secondaryColor = ContextCompat.getColor(context, R.color.karaoke_lyric_grey)

    /**
     * Set only by setPlayProgress; onDraw draws nothing when it falls outside the current lyrics
     * list.
     */
    private var currentIndex: Int = 0

    private var lyricAlign: LyricAlign = LyricAlign.RIGHT

    private val primaryPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = primaryColor
        textAlign = Paint.Align.RIGHT
        textSize = spToPx(primaryTextSize)
        typeface = Typeface.DEFAULT_BOLD
    }
    /**
     * Same size and typeface as primaryPaint, so the clipped overdraw lands exactly on the base
     * text.
     */
    private val highlightPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = highlightColor
        textAlign = Paint.Align.RIGHT
        textSize = spToPx(primaryTextSize)
        typeface = Typeface.DEFAULT_BOLD
    }
    private val secondaryPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = secondaryColor
        textAlign = Paint.Align.RIGHT
        textSize = spToPx(secondaryTextSize)
        typeface = Typeface.DEFAULT
    }

    /**
     * Reapplies alignment and sizes from the fields, so the paints follow lyricAlign and the sp
     * sizes rather than their literal setup.
     */
    init {
        applyAlign()
        applyTextSizes()
    }

    private fun applyAlign() {
        val paintAlign = when (lyricAlign) {
            LyricAlign.RIGHT -> Paint.Align.RIGHT
            LyricAlign.CENTER -> Paint.Align.CENTER
        }
        primaryPaint.textAlign = paintAlign
        highlightPaint.textAlign = paintAlign
        secondaryPaint.textAlign = paintAlign
    }

    private fun applyTextSizes() {
        primaryPaint.textSize = spToPx(primaryTextSize)
        highlightPaint.textSize = spToPx(primaryTextSize)
        secondaryPaint.textSize = spToPx(secondaryTextSize)

        // Spacing follows the secondary size, e.g. 10sp gives 18sp worth of pixels.
        lineSpacing = spToPx(secondaryTextSize) * 1.8f
    }

    /**
     * Both sizes are in sp and are converted to pixels in applyTextSizes.
     */
    fun setTextSizes(primary: Float, secondary: Float) {
        this.primaryTextSize = primary
        this.secondaryTextSize = secondary
        applyTextSizes()
        invalidate()
    }

    fun spToPx(sizeSp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lyrics = store.lyrics.value ?: return
        if (currentIndex !in lyrics.indices) return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // The anchor x matches the paint alignment: the right edge for RIGHT and the middle for
        // CENTER.
        val centerX = when (lyricAlign) {
            LyricAlign.RIGHT -> viewWidth
            LyricAlign.CENTER -> viewWidth / 2f
        }
        val primaryLineY = viewHeight / 2f
        val secondaryLineY = primaryLineY + lineSpacing

        val currentLine = lyrics[currentIndex]
        val currentText = currentLine.toPlainText()
        val currentTextWidth = primaryPaint.measureText(currentText)

        val nextText = if (currentIndex + 1 in lyrics.indices) {
            lyrics[currentIndex + 1].toPlainText()
        } else {
            ""
        }

        if (currentTextWidth > viewWidth) {
            // Line too wide: highlight the part that fits first, then the remainder,
            // timed by the durations of the characters in each part.
            val fitCount = primaryPaint.breakText(currentText, true, viewWidth, null)
            val firstLine = currentText.substring(0, fitCount)
            val continueText = currentText.substring(fitCount)

            val firstCharCount = fitCount
            val characters = currentLine.characterArray
            // For example, character durations of 200, 300 and 500 ms with fitCount 2 give a
            // first-part duration of 500 ms.
            val firstLineDuration = characters.take(firstCharCount).sumOf { char -> char.durationMs }

            // Clamped so that a position before the line start shows no highlight.
            val relativeTime = (playProgress - currentLine.startTimeMs).coerceAtLeast(0L)
            if (relativeTime < firstLineDuration) {
                val progressRatio = if (firstLineDuration > 0) {
                    relativeTime.toFloat() / firstLineDuration.toFloat()
                } else {
                    0f
                }
                drawHighlightedText(canvas, firstLine, progressRatio, primaryLineY, centerX)
                // Passes false, so the continuation on the second row is drawn without truncation.
                drawSecondaryLine(canvas, continueText, secondaryLineY, centerX, false)
            } else {
                // Clamped to at least 1 to avoid dividing by zero. For example, a 3000 ms line
                // with a 2000 ms first part, at relativeTime 2500, gives a ratio of 0.5. Ratios
                // above 1 are clamped in drawHighlightedText.
                val remainDuration = (currentLine.durationMs - firstLineDuration).coerceAtLeast(1L)
                val progressRatio = (relativeTime - firstLineDuration).toFloat() / remainDuration.toFloat()
                drawHighlightedText(canvas, continueText, progressRatio, primaryLineY, centerX)
                drawSecondaryLine(canvas, nextText, secondaryLineY, centerX, true)
            }
        } else {
            val progressRatio = lineProgress(playProgress, currentLine)
            drawHighlightedText(canvas, currentText, progressRatio, primaryLineY, centerX)
            drawSecondaryLine(canvas, nextText, secondaryLineY, centerX, true)
        }
    }

    /**
     * Draws the whole text in the base colour, then draws it again in the highlight colour,
     * clipped to the left fraction given by progress. With RIGHT alignment, an anchor at 300 and a
     * text width of 200, the left edge is 100, and progress 0.25 clips at 150.
     */
    private fun drawHighlightedText(
        canvas: Canvas,
        text: String,
        progress: Float,
        y: Float,
        startX: Float,
    ) {
        canvas.drawText(text, startX, y, primaryPaint)
        val totalWidth = primaryPaint.measureText(text)
        val coverWidth = progress.coerceIn(0f, 1f) * totalWidth
        val leftOffset = when (lyricAlign) {
            LyricAlign.RIGHT -> totalWidth
            LyricAlign.CENTER -> totalWidth / 2
        }
        val leftBound = startX - leftOffset
        val clipRight = leftBound + coverWidth

        // save and restore keep the clip from affecting the secondary line drawn afterwards.
        canvas.save()
        val path = Path().apply {
            // Vertically, the clip spans from one text size above the baseline down to the
            // descent.
            addRect(
                leftBound,
                y - primaryPaint.textSize,
                clipRight,
                y + primaryPaint.descent(),
                Path.Direction.CW,
            )
        }
        canvas.clipPath(path)
        canvas.drawText(text, startX, y, highlightPaint)
        canvas.restore()
    }

    /**
     * When allowFit is set and the text is too wide, it is cut to fit the view width minus the
     * width of the ellipsis, and the ellipsis is appended.
     */
    private fun drawSecondaryLine(
        canvas: Canvas,
        text: String,
        baseline: Float,
        startX: Float,
        allowFit: Boolean,
    ) {
        if (text.isEmpty()) return
        val maxWidth = width
        // The maxWidth > 0 check skips truncation before the view has been laid out.
        if (allowFit && secondaryPaint.measureText(text) > maxWidth && maxWidth > 0) {
            val availableWidth = maxWidth - secondaryPaint.measureText("...")
            val fitCount = secondaryPaint.breakText(text, true, availableWidth, null)
            val fitText = text.substring(0, fitCount) + "..."
            canvas.drawText(fitText, startX, baseline, secondaryPaint)
        } else {
            canvas.drawText(text, startX, baseline, secondaryPaint)
        }
    }

    fun setLyricAlign(align: LyricAlign) {
        // Returns early on an unchanged alignment, which avoids a needless redraw.
        if (lyricAlign == align) return
        lyricAlign = align
        applyAlign()
        invalidate()
    }

    fun setPlayProgress(progress: Long) {
        playProgress = progress
        val lyrics = store.lyrics.value
        if (!lyrics.isNullOrEmpty()) {
            // Picks the last line whose start is at or before the position. Before any line
            // starts, idx is -1 and the index falls back to 0. With null or empty lyrics,
            // currentIndex is left unchanged.
            val idx = lyrics.indexOfLast { line -> line.startTimeMs <= progress }
            currentIndex = if (idx != -1) idx else 0
        }
        invalidate()
    }

    companion object {
        /**
         * Returns the elapsed fraction of the line, clamped to 0..1. For example, start 1000,
         * duration 2000 and progress 1500 give 0.25. A line with no duration jumps from 0 to 1
         * once the position passes its start.
         */
        fun lineProgress(playProgress: Long, line: TXChorusMusicPlayer.TXLyricLine): Float {
            if (line.durationMs <= 0L) {
                return if (playProgress <= line.startTimeMs) 0f else 1f
            }
            val relativeTime = playProgress - line.startTimeMs
            return (relativeTime.toFloat() / line.durationMs).coerceIn(0f, 1f)
        }
    }
}
