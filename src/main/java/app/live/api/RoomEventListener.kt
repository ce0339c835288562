package app.live.api

/**
 * Callbacks for room info events with the room id and its owner's name and avatar, plus finish.
 */
interface RoomEventListener {
    fun onInfo(roomId: String, ownerName: String?, ownerAvatarUrl: String)
    fun onFinish()
}
