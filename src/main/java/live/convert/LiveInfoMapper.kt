/*
 * Converts live-room descriptions between the atomicx LiveInfo model, the
 * TUILiveListManager.LiveInfo engine model and an Android Bundle. The two model converters copy
 * fields one by one. fromTuiLiveInfo replaces null engine strings and lists with empty values and
 * derives the seat template through getSeatLayoutTemplate. The Bundle pair shares string keys, so
 * liveInfoToBundle and liveInfoFromBundle must use the same key names for a round trip to work.
 * Seat modes pass through the two extension functions at the end in both directions.
 */
package live.convert

import android.os.Bundle
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode

internal object LiveInfoMapper {

    /** Build a [TUILiveListManager.LiveInfo] from a [LiveInfo]. */
    fun toTuiLiveInfo(info: LiveInfo): TUILiveListManager.LiveInfo = TUILiveListManager.LiveInfo().apply {
        roomId = info.liveID
        name = info.liveName
        notice = info.notice
        isMessageDisableForAllUser = info.isMessageDisable
        isPublicVisible = info.isPublicVisible
        isSeatEnabled = info.isSeatEnabled
        keepOwnerOnSeat = info.keepOwnerOnSeat
        maxSeatCount = info.maxSeatCount
        // The engine seat mode is a separate enum, so it goes through toTuiSeatMode rather than
        // being assigned directly.
        seatMode = info.seatMode.toTuiSeatMode()
        seatLayoutTemplateId = info.seatLayoutTemplateID
        coverUrl = info.coverURL
        backgroundUrl = info.backgroundURL
        categoryList = info.categoryList.toList()
        activityStatus = info.activityStatus
        // The nested liveOwner object is flattened into three separate owner fields on the engine
        // model.
        ownerId = info.liveOwner.userID
        ownerName = info.liveOwner.userName
        ownerAvatarUrl = info.liveOwner.avatarURL
        createTime = info.createTime
        viewCount = info.totalViewerCount
    }

    /** Build a [LiveInfo] from a [TUILiveListManager.LiveInfo]. */
    fun fromTuiLiveInfo(info: TUILiveListManager.LiveInfo): LiveInfo = LiveInfo(
        liveID = info.roomId ?: "",
        liveName = info.name ?: "",
        notice = info.notice ?: "",
        isMessageDisable = info.isMessageDisableForAllUser,
        isPublicVisible = info.isPublicVisible,
        isSeatEnabled = info.isSeatEnabled,
        keepOwnerOnSeat = info.keepOwnerOnSeat,
        maxSeatCount = info.maxSeatCount,
        seatMode = info.seatMode.toTakeSeatMode(),
        seatTemplate = getSeatLayoutTemplate(info.seatLayoutTemplateId, info.maxSeatCount),
        seatLayoutTemplateID = info.seatLayoutTemplateId,
        coverURL = info.coverUrl ?: "",
        backgroundURL = info.backgroundUrl ?: "",
        categoryList = info.categoryList ?: emptyList(),
        activityStatus = info.activityStatus,
        liveOwner = LiveUserInfo(
            userID = info.ownerId ?: "",
            userName = info.ownerName ?: "",
            avatarURL = info.ownerAvatarUrl ?: ""
        ),
        createTime = info.createTime,
        totalViewerCount = info.viewCount,
        true,
        emptyMap()
    )

    /**
     * Reads the keys written by liveInfoToBundle. A missing key yields an empty string, false or
     * zero, and a missing categoryList yields an empty list.
     */
    fun liveInfoFromBundle(liveBundle: Bundle): LiveInfo {
        val ownerInfo = LiveUserInfo().apply {
            userID = liveBundle.getString("ownerId", "")
            userName = liveBundle.getString("ownerName", "")
            avatarURL = liveBundle.getString("ownerAvatarUrl", "")
        }
        return LiveInfo(
            liveID = liveBundle.getString("roomId", ""),
            liveName = liveBundle.getString("name", ""),
            isMessageDisable = liveBundle.getBoolean("isMessageDisableForAllUser", false),
            seatMode = if (liveBundle.getInt("seatMode", 0) == 0) TakeSeatMode.FREE else TakeSeatMode.APPLY,
            seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats,
            coverURL = liveBundle.getString("coverUrl", ""),
            backgroundURL = liveBundle.getString("backgroundUrl", ""),
            categoryList = liveBundle.getIntegerArrayList("categoryList") ?: emptyList(),
            isPublicVisible = liveBundle.getBoolean("isPublicVisible", false),
            activityStatus = liveBundle.getInt("activityStatus", 0),
            liveOwner = ownerInfo,
            createTime = liveBundle.getLong("createTime", 0),
            totalViewerCount = liveBundle.getInt("viewCount", 0)
        )
    }

    /**
     * Fields not written here, such as notice, maxSeatCount, isSeatEnabled and
     * seatLayoutTemplateID, do not survive a trip through the bundle.
     */
    fun liveInfoToBundle(liveInfo: LiveInfo): Bundle {
        val metaData = Bundle()
        metaData.putString("coverUrl", liveInfo.coverURL)
        metaData.putString("backgroundUrl", liveInfo.backgroundURL)
        // The categories are wrapped in an ArrayList because putIntegerArrayList takes that type.
        metaData.putIntegerArrayList("categoryList", ArrayList(liveInfo.categoryList))
        metaData.putBoolean("isPublicVisible", liveInfo.isPublicVisible)
        metaData.putInt("activityStatus", liveInfo.activityStatus)
        metaData.putInt("viewCount", liveInfo.totalViewerCount)
        metaData.putString("roomId", liveInfo.liveID)
        metaData.putString("ownerId", liveInfo.liveOwner.userID)
        metaData.putString("ownerName", liveInfo.liveOwner.userName)
        metaData.putString("ownerAvatarUrl", liveInfo.liveOwner.avatarURL)
        metaData.putString("name", liveInfo.liveName)
        metaData.putBoolean("isMessageDisableForAllUser", liveInfo.isMessageDisable)
        // The seat mode is stored as its enum ordinal, and liveInfoFromBundle restores FREE only
        // when this value is 0.
        metaData.putInt("seatMode", liveInfo.seatMode.ordinal)
        metaData.putLong("createTime", liveInfo.createTime)
        return metaData
    }

    /**
     * Resolve a [SeatLayoutTemplate] from a TUIRoom seat layout template id. Unknown ids
     * fall back to the standard nine-grid layout.
     */
    fun getSeatLayoutTemplate(templateId: Int, seatCount: Int): SeatLayoutTemplate = when (templateId) {
        600 -> SeatLayoutTemplate.VideoDynamicGrid9Seats
        601 -> SeatLayoutTemplate.VideoDynamicFloat7Seats
        800 -> SeatLayoutTemplate.VideoFixedGrid9Seats
        801 -> SeatLayoutTemplate.VideoFixedFloat7Seats
        200 -> SeatLayoutTemplate.VideoLandscape4Seats
        // seatCount is used only by the Karaoke and AudioSalon templates. For example, (50, 8)
        // gives Karaoke(8), while (600, 8) gives VideoDynamicGrid9Seats and drops the 8.
        50 -> SeatLayoutTemplate.Karaoke(seatCount)
        70 -> SeatLayoutTemplate.AudioSalon(seatCount)
        else -> SeatLayoutTemplate.VideoDynamicGrid9Seats
    }

    /**
     * The when covers every TakeSeatMode value with no else branch, so adding a constant to that
     * enum stops this from compiling until the constant is mapped.
     */
    fun TakeSeatMode.toTuiSeatMode(): TUIRoomDefine.SeatMode = when (this) {
        TakeSeatMode.FREE -> TUIRoomDefine.SeatMode.FREE_TO_TAKE
        TakeSeatMode.APPLY -> TUIRoomDefine.SeatMode.APPLY_TO_TAKE
    }

    /**
     * The receiver is nullable, so a null engine mode becomes APPLY, just like any mode other than
     * FREE_TO_TAKE.
     */
    fun TUIRoomDefine.SeatMode?.toTakeSeatMode(): TakeSeatMode = when (this) {
        TUIRoomDefine.SeatMode.FREE_TO_TAKE -> TakeSeatMode.FREE
        else -> TakeSeatMode.APPLY
    }
}
