/*
 * Converts live-room descriptions between the engine's TUILiveListManager.LiveInfo and the API
 * LiveInfo, in both directions. Going to the API, null strings and lists become empty values, the
 * engine seat mode maps to TakeSeatMode and the numeric layout id picks a SeatLayoutTemplate.
 * Going back, the template is turned into an id and a seat count, and a nested RoomInfo is filled
 * from the same fields. getMaxSeatCount supplies the seat count used on the way back.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate;
import io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveInfoConverter {

    /**
     * Builds the API object from engine fields; the owner fields become a LiveUserInfo, and extras
     * always start as an empty map.
     */
    public static final LiveInfo toLiveInfo(TUILiveListManager.LiveInfo liveInfo) {
        Intrinsics.checkNotNullParameter(liveInfo, "liveInfo");
        // Starts with empty strings and overwrites each field, so a null engine value leaves that
        // field empty.
        LiveUserInfo liveOwner = new LiveUserInfo("", "", "");
        String ownerId = liveInfo.ownerId;
        if (ownerId == null) {
            ownerId = "";
        } else {
            Intrinsics.checkNotNull(ownerId);
        }
        liveOwner.setUserID(ownerId);
        String ownerName = liveInfo.ownerName;
        if (ownerName == null) {
            ownerName = "";
        } else {
            Intrinsics.checkNotNull(ownerName);
        }
        liveOwner.setUserName(ownerName);
        String ownerAvatarUrl = liveInfo.ownerAvatarUrl;
        if (ownerAvatarUrl == null) {
            ownerAvatarUrl = "";
        } else {
            Intrinsics.checkNotNull(ownerAvatarUrl);
        }
        liveOwner.setAvatarURL(ownerAvatarUrl);
        String roomId = liveInfo.roomId;
        if (roomId == null) {
            roomId = "";
        }
        // The engine room ID becomes the live ID, with null turned into an empty string.
        String liveID = roomId;
        String name = liveInfo.name;
        String nameOrEmpty = name == null ? "" : name;
        String rawNotice = liveInfo.notice;
        String liveName = nameOrEmpty;
        String notice = rawNotice == null ? "" : rawNotice;
        boolean isMessageDisable = liveInfo.isMessageDisableForAllUser;
        boolean isPublicVisible = liveInfo.isPublicVisible;
        boolean isSeatEnabled = liveInfo.isSeatEnabled;
        boolean keepOwnerOnSeat = liveInfo.keepOwnerOnSeat;
        int maxSeatCount = liveInfo.maxSeatCount;
        TakeSeatMode takeSeatMode;
        // Only the two engine seat modes are mapped; any other value ends in
        // NoWhenBranchMatchedException, and a null seatMode fails in the switch itself with
        // NullPointerException.
        switch (liveInfo.seatMode) {
            case FREE_TO_TAKE:
                takeSeatMode = TakeSeatMode.FREE;
                break;
            case APPLY_TO_TAKE:
                takeSeatMode = TakeSeatMode.APPLY;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int templateId = liveInfo.seatLayoutTemplateId;
        int templateSeatCount = liveInfo.maxSeatCount;
        // Unknown template ids fall back to the dynamic 9-seat grid
        SeatLayoutTemplate seatTemplateForInt;
        // Audio templates take their seat count from maxSeatCount, so id 70 with maxSeatCount 8
        // gives AudioSalon(8); the video templates are fixed singletons and ignore it. Because
        // toTuiLiveInfo writes VideoDynamicGrid9Seats back as 600, an unmatched id such as 999
        // comes back as 600 after a round trip.
        switch (templateId) {
            case 50:
                seatTemplateForInt = new SeatLayoutTemplate.Karaoke(templateSeatCount);
                break;
            case 70:
                seatTemplateForInt = new SeatLayoutTemplate.AudioSalon(templateSeatCount);
                break;
            case 200:
                seatTemplateForInt = SeatLayoutTemplate.VideoLandscape4Seats.INSTANCE;
                break;
            case 601:
                seatTemplateForInt = SeatLayoutTemplate.VideoDynamicFloat7Seats.INSTANCE;
                break;
            case 800:
                seatTemplateForInt = SeatLayoutTemplate.VideoFixedGrid9Seats.INSTANCE;
                break;
            case 801:
                seatTemplateForInt = SeatLayoutTemplate.VideoFixedFloat7Seats.INSTANCE;
                break;
            default:
                seatTemplateForInt = SeatLayoutTemplate.VideoDynamicGrid9Seats.INSTANCE;
                break;
        }
        // The raw id is kept next to the template, so an id that fell back in the switch is still
        // visible unchanged.
        int seatLayoutTemplateId = liveInfo.seatLayoutTemplateId;
        String coverUrl = liveInfo.coverUrl;
        String coverURL = coverUrl == null ? "" : coverUrl;
        String backgroundUrl = liveInfo.backgroundUrl;
        String backgroundURL = backgroundUrl == null ? "" : backgroundUrl;
        List<Integer> list = liveInfo.categoryList;
        // A null category list becomes an empty list.
        List categoryList = list == null ? CollectionsKt.emptyList() : list;
        int activityStatus = liveInfo.activityStatus;
        long createTime = liveInfo.createTime;
        int viewCount = liveInfo.viewCount;
        Map extras = MapsKt.emptyMap();
        return new LiveInfo(liveID, liveName, notice, isMessageDisable, isPublicVisible, isSeatEnabled, keepOwnerOnSeat, maxSeatCount, takeSeatMode, seatTemplateForInt, seatLayoutTemplateId, coverURL, backgroundURL, categoryList, activityStatus, liveOwner, createTime, viewCount, true, extras);
    }

    /**
     * Builds the engine object from the API one. String fields are copied without null
     * replacement. The seat count and layout id come from the template, not from the stored
     * maxSeatCount and seatLayoutTemplateId.
     */
    public static final TUILiveListManager.LiveInfo toTuiLiveInfo(LiveInfo liveInfo) {
        int templateId;
        Intrinsics.checkNotNullParameter(liveInfo, "liveInfo");
        TUILiveListManager.LiveInfo tuiLiveInfo = new TUILiveListManager.LiveInfo();
        tuiLiveInfo.roomId = liveInfo.getLiveID();
        tuiLiveInfo.name = liveInfo.getLiveName();
        tuiLiveInfo.notice = liveInfo.getNotice();
        tuiLiveInfo.isMessageDisableForAllUser = liveInfo.isMessageDisable();
        tuiLiveInfo.isPublicVisible = liveInfo.isPublicVisible();
        // Only null-checks the template; seating is then switched on for every live, whatever the
        // template.
        Intrinsics.checkNotNullParameter(liveInfo.getSeatTemplate(), "<this>");
        tuiLiveInfo.isSeatEnabled = true;
        tuiLiveInfo.keepOwnerOnSeat = liveInfo.getKeepOwnerOnSeat();
        // Zero for the five video templates and the template's own count for the audio ones, as
        // getMaxSeatCount returns.
        tuiLiveInfo.maxSeatCount = getMaxSeatCount(liveInfo.getSeatTemplate());
        TUIRoomDefine.SeatMode seatMode;
        switch (liveInfo.getSeatMode()) {
            case FREE:
                seatMode = TUIRoomDefine.SeatMode.FREE_TO_TAKE;
                break;
            case APPLY:
                seatMode = TUIRoomDefine.SeatMode.APPLY_TO_TAKE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        tuiLiveInfo.seatMode = seatMode;
        SeatLayoutTemplate seatTemplate = liveInfo.getSeatTemplate();
        Intrinsics.checkNotNullParameter(seatTemplate, "<this>");
        // Reverses the id switch in toLiveInfo, plus 600 for the dynamic grid, which toLiveInfo
        // reaches only through its default branch.
        if (seatTemplate instanceof SeatLayoutTemplate.VideoDynamicGrid9Seats) {
            templateId = 600;
        } else if (seatTemplate instanceof SeatLayoutTemplate.VideoDynamicFloat7Seats) {
            templateId = 601;
        } else if (seatTemplate instanceof SeatLayoutTemplate.VideoFixedGrid9Seats) {
            templateId = 800;
        } else if (seatTemplate instanceof SeatLayoutTemplate.VideoFixedFloat7Seats) {
            templateId = 801;
        } else if (seatTemplate instanceof SeatLayoutTemplate.VideoLandscape4Seats) {
            templateId = 200;
        } else if (seatTemplate instanceof SeatLayoutTemplate.AudioSalon) {
            templateId = 70;
        } else {
            // Karaoke is the last known template; any other subclass throws
            // NoWhenBranchMatchedException.
            if (!(seatTemplate instanceof SeatLayoutTemplate.Karaoke)) {
                throw new NoWhenBranchMatchedException();
            }
            templateId = 50;
        }
        tuiLiveInfo.seatLayoutTemplateId = templateId;
        tuiLiveInfo.coverUrl = liveInfo.getCoverURL();
        tuiLiveInfo.backgroundUrl = liveInfo.getBackgroundURL();
        tuiLiveInfo.categoryList = liveInfo.getCategoryList();
        tuiLiveInfo.activityStatus = liveInfo.getActivityStatus();
        tuiLiveInfo.ownerId = liveInfo.getLiveOwner().getUserID();
        tuiLiveInfo.ownerName = liveInfo.getLiveOwner().getUserName();
        tuiLiveInfo.ownerAvatarUrl = liveInfo.getLiveOwner().getAvatarURL();
        tuiLiveInfo.createTime = liveInfo.getCreateTime();
        tuiLiveInfo.viewCount = liveInfo.getTotalViewerCount();
        // Repeats the owner, name, message, seat and creation-time fields into a nested RoomInfo
        // attached to the result.
        TUIRoomDefine.RoomInfo roomInfo = new TUIRoomDefine.RoomInfo();
        roomInfo.roomId = liveInfo.getLiveID();
        roomInfo.ownerId = liveInfo.getLiveOwner().getUserID();
        roomInfo.ownerName = liveInfo.getLiveOwner().getUserName();
        roomInfo.ownerAvatarUrl = liveInfo.getLiveOwner().getAvatarURL();
        roomInfo.name = liveInfo.getLiveName();
        roomInfo.isMessageDisableForAllUser = liveInfo.isMessageDisable();
        Intrinsics.checkNotNullParameter(liveInfo.getSeatTemplate(), "<this>");
        roomInfo.isSeatEnabled = true;
        roomInfo.keepOwnerOnSeat = liveInfo.getKeepOwnerOnSeat();
        roomInfo.maxSeatCount = getMaxSeatCount(liveInfo.getSeatTemplate());
        // Written as a two-way choice; it agrees with the switch above because that switch has
        // already thrown for anything other than FREE and APPLY.
        roomInfo.seatMode = liveInfo.getSeatMode() == TakeSeatMode.FREE ? TUIRoomDefine.SeatMode.FREE_TO_TAKE : TUIRoomDefine.SeatMode.APPLY_TO_TAKE;
        roomInfo.createTime = liveInfo.getCreateTime();
        tuiLiveInfo.roomInfo = roomInfo;
        return tuiLiveInfo;
    }

    /**
     * Example: AudioSalon(8) and Karaoke(8) give 8, while VideoFixedGrid9Seats gives 0; a template
     * type outside these seven throws NoWhenBranchMatchedException.
     */
    public static final int getMaxSeatCount(SeatLayoutTemplate seatLayoutTemplate) {
        Intrinsics.checkNotNullParameter(seatLayoutTemplate, "<this>");
        if ((seatLayoutTemplate instanceof SeatLayoutTemplate.VideoDynamicGrid9Seats) || (seatLayoutTemplate instanceof SeatLayoutTemplate.VideoDynamicFloat7Seats) || (seatLayoutTemplate instanceof SeatLayoutTemplate.VideoFixedGrid9Seats) || (seatLayoutTemplate instanceof SeatLayoutTemplate.VideoFixedFloat7Seats) || (seatLayoutTemplate instanceof SeatLayoutTemplate.VideoLandscape4Seats)) {
            return 0;
        }
        if (seatLayoutTemplate instanceof SeatLayoutTemplate.AudioSalon) {
            return ((SeatLayoutTemplate.AudioSalon) seatLayoutTemplate).getSeatCount();
        }
        if (seatLayoutTemplate instanceof SeatLayoutTemplate.Karaoke) {
            return ((SeatLayoutTemplate.Karaoke) seatLayoutTemplate).getSeatCount();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * True for AudioSalon and Karaoke, the two templates that carry a seat count; false for any
     * other template.
     */
    public static final boolean isAudioSeatTemplate(SeatLayoutTemplate seatLayoutTemplate) {
        Intrinsics.checkNotNullParameter(seatLayoutTemplate, "<this>");
        return (seatLayoutTemplate instanceof SeatLayoutTemplate.AudioSalon) || (seatLayoutTemplate instanceof SeatLayoutTemplate.Karaoke);
    }
}
