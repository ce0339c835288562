package sequence

/**
 * Ordered list of events forming a sequence.
 */
open class EventList<TextWatcherEvent> : ArrayList<TextWatcherEvent>()
