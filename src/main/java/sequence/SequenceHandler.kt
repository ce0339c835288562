package sequence

import android.text.SpannableStringBuilder
import org.wordpress.aztec.spans.AztecPreformatSpan
import org.wordpress.aztec.spans.AztecHeadingSpan
import events.InputEvent
import events.TextChange

/**
 * Base class for detecting event sequences.
 *
 * @param sequence Expected sequence pattern for detection
 */
abstract class SequenceHandler(
    var sequence: EventList<InputEvent> = EventList()
) {

    /**
     * Check if text data contains formatting spans that prevent substitution.
     *
     * Checks whether any of the relevant span types exist right after the changed range;
     * a paragraph span followed by a newline does not count.
     *
     * @param data The text change containing text and position information
     * @return true if formatting spans prevent substitution
     */
    fun hasFormattingSpan(data: TextChange): Boolean {
        // start and end are the same position, just after the changed range. Example: start 5 and
        // length 3 give 8, so getSpans looks at the range 8..9.
        val start = data.start() + data.length()
        val end = data.start() + data.length()

        // Check for heading and code format spans
        val text: SpannableStringBuilder = data.text()!!
        val hasHeadingSpans = text.getSpans(start, end + 1, AztecHeadingSpan::class.java).isNotEmpty()
        val hasCodeSpans = text.getSpans(start, end + 1, AztecPreformatSpan::class.java).isNotEmpty()
        var hasBoldSpans = text.getSpans(start, end + 1, org.wordpress.aztec.spans.b_2::class.java).isNotEmpty()
        // b_2 and d_2 are checked over the same one-character range as the heading and code spans.
        var hasParagraphSpans = text.getSpans(start, end + 1, org.wordpress.aztec.spans.d_2::class.java).isNotEmpty()

        // Check newline existence for paragraph spans
        if (hasParagraphSpans) {
            // The bounds check comes before indexing. With the example above, this reads index 9
            // and ignores the paragraph span when that character is a newline.
            val hasNewlineAfter = end + 1 < text.length && text[end + 1] == '\n'
            hasParagraphSpans = !hasNewlineAfter // Change paragraph span status based on newline existence
        }

        return hasHeadingSpans || hasCodeSpans || hasBoldSpans || hasParagraphSpans
    }

    /**
     * Check if subsequent input events match this handler's target sequence.
     *
     * @param sequence List of subsequent input events to match
     * @return true if sequence matches the target pattern
     */
    fun matchesSequence(sequence: EventList<InputEvent>): Boolean {
        // The loop follows the given sequence's length, so it must not be longer than the
        // handler's pattern. SequenceQueue calls this only when the queue is shorter. An empty
        // sequence returns true.
        val sequenceSize = sequence.size;

        // Validate sequence pattern and timing
        for (i in 0 until sequenceSize) {
            val handlerEvent  = this.sequence[i]
            val sequenceEvent = sequence[i]

            // Check the two event times
            if (i > 0) {
                val previousTimestamp = sequence[i - 1].timestamp()
                val currentTimestamp = sequenceEvent.timestamp()
                val timestampDiff = currentTimestamp - previousTimestamp

                if (timestampDiff > SequenceQueue.MAX_INTERVAL) {
                    return false
                }
            }

            // This copies the queued event's values into the handler's own pattern event, so the
            // pattern keeps the last values copied into it. matches() on that event then decides.
            handlerEvent.setFirst(sequenceEvent.first())
            handlerEvent.setSecond(sequenceEvent.second())
            handlerEvent.setThird(sequenceEvent.third())

            if (!handlerEvent.matches()) {
                return false
            }
        }

        return true
    }

    /**
     * Record input event for sequence analysis.
     *
     * @param event InputEvent to record
     */
    fun recordEvent(event: InputEvent) {
        // Appends to the pattern that matchesSequence and SequenceQueue compare against.
        sequence.add(event)
    }

    /**
     * Build replacement event from detected sequence.
     *
     * @param sequence Event sequence to build from
     * @return Reconstructed InputEvent
     */
    abstract fun buildEvent(sequence: EventList<InputEvent>): InputEvent

    /**
     * Clear recorded sequence for reset.
     */
    fun clearSequence() {
        sequence.clear()
    }

    /**
     * Check if sequence was found in detection results.
     *
     * @param resultType Detection result to evaluate
     * @return true if sequence was found
     */
    fun isSequenceFound(resultType: ResultType): Boolean {
        return resultType == ResultType.SEQUENCE_FOUND
    }

    /**
     * Detect sequence in the recorded input events.
     *
     * @param sequence List of input events to analyze
     * @return Detection result type
     */
    abstract fun detectSequence(sequence: EventList<InputEvent>): ResultType

    /**
     * Check if sequence was found and queue should be cleared.
     *
     * @param resultType Detection result to evaluate
     * @return true if sequence was found and queue should be cleared
     */
    fun isSequenceFoundAndClear(resultType: ResultType): Boolean {
        return resultType == ResultType.SEQUENCE_FOUND_CLEAR_QUEUE
    }

    /**
     * SEQUENCE_FOUND makes SequenceQueue inject a built event and then clear.
     * SEQUENCE_FOUND_CLEAR_QUEUE clears without injecting anything.
     */
    enum class ResultType {
        SEQUENCE_FOUND,          // Sequence successfully detected
        SEQUENCE_NOT_FOUND,      // Sequence not detected
        SEQUENCE_FOUND_CLEAR_QUEUE // Sequence detected, clear sequence queue
    }
}
