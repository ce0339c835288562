/*
 * Holds scheduling settings for a room, with empty strings, zero times, no attendees and false
 * disable switches as defaults.
 */
package io.trtc.tuikit.atomicxcore.api.room

data class ScheduleRoomOptions(
    var roomName: String = "",
    var password: String = "",
    var scheduleStartTime: Long = 0,
    var scheduleEndTime: Long = 0,
    var reminderSecondsBeforeStart: Int = 0,
    var scheduleAttendees: List<String> = emptyList(),
    var isAllMicrophoneDisabled: Boolean = false,
    var isAllCameraDisabled: Boolean = false,
    var isAllScreenShareDisabled: Boolean = false,
    var isAllMessageDisabled: Boolean = false
) {
    /**
     * Each value is a distinct power of two, so flags combine bitwise; ROOM_NAME or
     * SCHEDULE_END_TIME gives 5u.
     */
    enum class ModifyFlag(val value: UInt) {
        ROOM_NAME(1u),
        SCHEDULE_START_TIME(2u),
        SCHEDULE_END_TIME(4u)
    }
}
