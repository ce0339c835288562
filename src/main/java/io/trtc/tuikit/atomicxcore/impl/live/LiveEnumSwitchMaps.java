/*
 * Holds four lookup tables, one per enum, each indexed by a constant's ordinal and giving a small
 * case number so a switch can branch on an int. The static block fills them once when the class
 * loads. Two tables cover the engine's kick-out and dismissal reasons, and the other two cover the
 * take-seat mode on the API side and on the engine side.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode;

public abstract class LiveEnumSwitchMaps {
    /**
     * Slots for constants not written in the static block stay 0, which no case number uses; for
     * example, a kick reason outside the six listed maps to 0.
     */
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$KickedOutOfRoomReason;
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$RoomDismissedReason;
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$live$TakeSeatMode;
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$SeatMode;

    static {
        // Sized from values().length of the enum loaded at run time, so the table covers every
        // ordinal that class has.
        int[] kickedOutReasons = new int[TUIRoomDefine.KickedOutOfRoomReason.values().length];
        // Each store sits in its own try so that a constant missing from the loaded enum raises
        // NoSuchFieldError for that one entry only, leaving the other entries set.
        try {
            kickedOutReasons[TUIRoomDefine.KickedOutOfRoomReason.BY_ADMIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kickedOutReasons[TUIRoomDefine.KickedOutOfRoomReason.BY_LOGGED_ON_OTHER_DEVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kickedOutReasons[TUIRoomDefine.KickedOutOfRoomReason.BY_SERVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kickedOutReasons[TUIRoomDefine.KickedOutOfRoomReason.NETWORK_DISCONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kickedOutReasons[TUIRoomDefine.KickedOutOfRoomReason.JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kickedOutReasons[TUIRoomDefine.KickedOutOfRoomReason.COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$KickedOutOfRoomReason = kickedOutReasons;
        int[] dismissedReasons = new int[TUIRoomDefine.RoomDismissedReason.values().length];
        try {
            dismissedReasons[TUIRoomDefine.RoomDismissedReason.BY_OWNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dismissedReasons[TUIRoomDefine.RoomDismissedReason.BY_SERVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$RoomDismissedReason = dismissedReasons;
        int[] takeSeatModes = new int[TakeSeatMode.values().length];
        try {
            takeSeatModes[TakeSeatMode.FREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            takeSeatModes[TakeSeatMode.APPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$live$TakeSeatMode = takeSeatModes;
        int[] seatModes = new int[TUIRoomDefine.SeatMode.values().length];
        try {
            seatModes[TUIRoomDefine.SeatMode.FREE_TO_TAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            seatModes[TUIRoomDefine.SeatMode.APPLY_TO_TAKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$SeatMode = seatModes;
    }
}
