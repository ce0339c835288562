/*
 * Wraps one span object on a Spannable so it can be moved, detached and reattached while
 * paragraph-typed ends stay on paragraph boundaries. Every setter reads the span's current
 * position from the Spannable and sends the new values through applySpan. applySpan logs and drops
 * any placement that isInvalidParagraphSpan rejects. detach saves the span's position before
 * removing it, so reapply can restore it later.
 */
package text.span

import android.text.Spannable
import logging.Logger

/**
 * Wrapper for span objects that should only exist over whole paragraphs
 */
class ParagraphSpan<T>(private var spannable: Spannable, private var spanObject: T){

    /**
     * These hold the position saved by detach; -1 means nothing has been saved yet.
     */
    private var start: Int = -1
    private var end: Int = -1
    private var flags: Int = -1

    private fun applySpan(span: T, start: Int, end: Int, flags: Int) {
        if (isInvalidParagraphSpan(spannable, start, end, flags))
            return
        spannable.setSpan(span, start, end, flags)
    }

    /**
     * Does nothing until detach has stored all three values, and still does nothing if the span
     * was not attached at that time, because the getters then return -1.
     */
    fun reapply() {
        if (flags != -1 && end != -1 && start != -1) {
            applySpan(spanObject, start, end, flags)
        }
    }

    /**
     * The values must be read before removeSpan, since the getters return -1 for a span that is no
     * longer attached.
     */
    fun detach() {
        start = getStart()
        end = getEnd()
        flags = getFlags()
        spannable.removeSpan(spanObject)
    }

    fun getEnd(): Int {
        return spannable.getSpanEnd(spanObject)
    }

    fun getFlags(): Int {
        return spannable.getSpanFlags(spanObject)
    }

    fun getSpanObject(): T {
        return spanObject
    }

    fun getSpannable(): Spannable {
        return spannable
    }

    fun getStart(): Int {
        return spannable.getSpanStart(spanObject)
    }

    /**
     * Each setter changes one value and keeps the other two as currently set, so it assumes the
     * span is attached.
     */
    fun setEnd(end: Int) {
        applySpan(spanObject, getStart(), end, getFlags())
    }

    fun setFlags(flags: Int) {
        applySpan(spanObject, getStart(), getEnd(), flags)
    }

    fun setStart(start: Int) {
        applySpan(spanObject, start, getEnd(), getFlags())
    }

    companion object {

        // Bits of the span flags that describe the start and end point types
        private val startMask = 0b11110000
        private val endMask = 0b00001111
        private val startShift = 4
        private val paragraphFlag = 3

        fun <T> findSpans(spannable: Spannable, start: Int, end: Int, type: Class<T>): List<ParagraphSpan<T>> {
            val spans = spannable.getSpans(start, end, type)
            return wrapAll(spannable, spans)
        }

        fun <T> wrapAll(spannable: Spannable, spanObjects: Array<T>): List<ParagraphSpan<T>> =
            spanObjects.map { ParagraphSpan(spannable, it) }

        /**
         * In "ab\ncd", position 3 follows '\n' and passes, but position 1 follows 'a' and fails;
         * positions 0 and length always pass.
         */
        private fun isMidParagraph(spannable: Spannable, start: Int, flags: Int) =
                flags == paragraphFlag && start != 0 && start != spannable.length &&
                        spannable[start - 1] != '\n'

        fun isInvalidParagraphSpan(spannable: Spannable, start: Int, end: Int, flags: Int): Boolean {
            // The start point type is bits 4–7 shifted down, so flags 0x33 give 3 for the start
            // and 3 for the end.
            if (isMidParagraph(
                    spannable,
                    start,
                    (startMask and flags) shr startShift
                )
            ) {
                Logger.log(
                    Logger.LogModule.EDITOR,
                    "PARAGRAPH span must start at paragraph " +
                            "boundary (" + start + " follows " + spannable[start - 1] + ")"
                )
                return true
            }

            if (isMidParagraph(spannable, end, endMask and flags)) {
                Logger.log(
                    Logger.LogModule.EDITOR,
                    "PARAGRAPH span must end at paragraph " +
                            "boundary (" + end + " follows " + spannable[end - 1] + ")"
                )
                return true
            }
            return false
        }
    }
}
