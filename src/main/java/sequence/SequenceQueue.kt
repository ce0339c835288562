package sequence

import android.os.Build
import injection.EventInjector
import matchers.LegacyKeyMatcher
import matchers.ModernKeyMatcher
import matchers.SequenceMatcher
import events.InputEvent

/**
 * Queue of input events that are matched against registered sequence handlers.
 *
 * Collects [InputEvent]s and delegates sequence matching to [SequenceMatcher] handlers.
 * On API 26 and above [ModernKeyMatcher] is registered, on API 25 [LegacyKeyMatcher];
 * other versions register no matcher.
 * A detected sequence is turned into a new event and passed to the injector.
 *
 * @param injector Target for injecting events built from detected sequences
 */
class SequenceQueue(private val injector: EventInjector) : EventList<InputEvent>() {
    companion object {
        /** Maximum gap between consecutive event timestamps */
        val MAX_INTERVAL: Int = 100
    }

    /** Matchers for detecting event sequences */
    private val handlers = ArrayList<SequenceMatcher>()

    init {
        // Select matcher based on Android version
        val sdkInt = Build.VERSION.SDK_INT

        // N_MR1 is API 25. Below that no matcher is registered, so add() only appends events.
        if (sdkInt >= Build.VERSION_CODES.O) {
            handlers.add(ModernKeyMatcher())
        } else if (sdkInt == Build.VERSION_CODES.N_MR1) {
            handlers.add(LegacyKeyMatcher());
        }
    }

    /**
     * Process queued events to detect event sequences.
     *
     * Drops the older of two queued events when they are too far apart,
     * then checks all handlers for matches or sequence completions.
     */
    private fun processSequences() {
        val queueSize = size
        var sequenceStarted = false

        // Remove stale events with large time gaps
        if (queueSize == 2) {
            val timestampDiff = this[1].timestamp() - this[0].timestamp()
            if (timestampDiff > MAX_INTERVAL) {
                removeAt(0)
            }
        }

        // Check all handlers for sequence matches
        for (handler in handlers) {
            for (matcher in handler.sequenceHandlers()) {
                // A queue shorter than the pattern is checked as a prefix. Once it is long enough,
                // the matcher is asked for a full detection.
                if (size < matcher.sequence.size) {
                    // Partial match - keep collecting events
                    val partialMatch = matcher.matchesSequence(this)
                    if (partialMatch) {
                        sequenceStarted = true
                    }
                } else {
                    // Complete sequence detection
                    val resultType = matcher.detectSequence(this)

                    // Create and inject the event built from the sequence
                    if (matcher.isSequenceFound(resultType)) {
                        val newEvent = matcher.buildEvent(this)
                        injector.inject(newEvent)
                        // Clearing inside the loop means later matchers see an empty queue. An
                        // empty prefix counts as matching.
                        clear()
                    }

                    // Reset queue without replacement
                    if (matcher.isSequenceFoundAndClear(resultType)) {
                        clear()
                    }
                }
            }
        }

        // Clear the queue when no sequence is in progress
        if (size > 0 && !sequenceStarted) {
            clear()
        }
    }

    /**
     * Add an input event and trigger sequence processing.
     *
     * @param element Input event to add
     * @return true if event was added to the queue
     */
    override fun add(element: InputEvent): Boolean {
        var retVal = false
        // Adding and processing happen under the queue's own lock, so concurrent add() calls are
        // handled one at a time.
        synchronized(this) {
            retVal = super.add(element)
            // With no handlers, the event stays queued and the queue is never processed or
            // cleared.
            if (handlers.size == 0) {
                return retVal
            }

            // Process sequences only if handlers are registered and event was added
            if (retVal) {
                processSequences()
            }
        }

        return retVal
    }

    fun hasHandlers(): Boolean {
        return handlers.size > 0
    }
}
