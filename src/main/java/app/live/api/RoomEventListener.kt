package app.live.api

/**
 * Callbacks for room info events with a code and type, plus finish.
 */
interface RoomEventListener {
    fun onInfo(code: String, message: String?, type: String)
    fun onFinish()
}
