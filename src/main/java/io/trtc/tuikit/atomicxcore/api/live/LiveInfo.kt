/*
 * Holds one live room's name, notice, seat setup, owner, viewer count and metadata in a data class
 * whose defaults allow building an empty instance. ModifyFlag gives each editable field its own
 * bit, so several changes can be joined into one Int by OR-ing rawValue values.
 */
package io.trtc.tuikit.atomicxcore.api.live

/**
 * Live entry information.
 */
data class LiveInfo(
    var liveID: String = "",
    var liveName: String = "",
    var notice: String = "",
    var isMessageDisable: Boolean = false,
    var isPublicVisible: Boolean = true,
    var isSeatEnabled: Boolean = true,
    var keepOwnerOnSeat: Boolean = false,
    var maxSeatCount: Int = 0,
    var seatMode: TakeSeatMode = TakeSeatMode.APPLY,
    var seatTemplate: SeatLayoutTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats,
    var seatLayoutTemplateID: Int = 600,
    var coverURL: String = "",
    var backgroundURL: String = "",
    var categoryList: List<Int> = emptyList(),
    var activityStatus: Int = 0,
    val liveOwner: LiveUserInfo = LiveUserInfo(),
    val createTime: Long = 0,
    var totalViewerCount: Int = 0,
    var isGiftEnabled: Boolean = true,
    var metaData: Map<String, String> = emptyMap()
) {

    /**
     * Bit flags marking which fields of a live were modified.
     */
    enum class ModifyFlag(val rawValue: Int) {
        NONE(0),
        LIVE_NAME(1 shl 0),
        NOTICE(1 shl 1),
        IS_MESSAGE_DISABLE(1 shl 2),
        /**
         * Bits 3 and 4 are unused, so a mask for LIVE_NAME and SEAT_MODE is 1 or 64, giving 65.
         */
        IS_PUBLIC_VISIBLE(1 shl 5),
        SEAT_MODE(1 shl 6),
        COVER_URL(1 shl 7),
        BACKGROUND_URL(1 shl 8),
        CATEGORY_LIST(1 shl 9),
        ACTIVITY_STATUS(1 shl 10),
        SEAT_LAYOUT_TEMPLATE_ID(1 shl 11)
    }
}
