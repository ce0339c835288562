package stats

/**
 * Room action types.
 */
enum class RoomAction {
    /**
     * Only these two room actions are defined.
     */
    CREATE_ROOM,
    ENTER_ROOM
}
