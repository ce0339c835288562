/*
 * Holds static int tables that give each enum constant's ordinal a small case number. Switches
 * over engine and API enums can then branch on a plain int. All nine tables are filled once, in
 * the static initializer, when the class is first used.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;
import io.trtc.tuikit.atomicxcore.api.room.CallRejectionReason;

/* Ordinal-to-case tables used by enum switches in this package. */
public abstract class EnumSwitchMaps {
    /**
     * Every table in this class follows the same rule. The index is a constant's ordinal(), the
     * value is a 1-based case number, and 0 means the constant has no case of its own and goes to
     * the default branch.
     */
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$RequestAction;
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$Role;
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$device$DeviceType;
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$KickedOutOfRoomReason;
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceInvitationManager$InvitationCode;
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceInvitationManager$InvitationStatus;
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceListManager$ConferenceStatus;
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$room$CallRejectionReason;
    public static final int[] $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceInvitationManager$RejectedReason;

    static {
        // Each array is sized with values().length, so every ordinal of the enum is a valid index.
        // Constants left unassigned keep Java's default int value of 0.
        int[] requestActions = new int[TUIRoomDefine.RequestAction.values().length];
        // If the enum class loaded at run time lacks a listed constant, reading it raises
        // NoSuchFieldError. That error is swallowed, so the slot stays 0 and class initialization
        // still succeeds.
        try {
            requestActions[TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestActions[TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            requestActions[TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            requestActions[TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            requestActions[TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_SCREEN_SHARE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after the local array is fully populated.
        $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$RequestAction = requestActions;
        // ROOM_OWNER maps to 1, MANAGER to 2 and GENERAL_USER to 3. Any other role keeps 0.
        int[] roles = new int[TUIRoomDefine.Role.values().length];
        try {
            roles[TUIRoomDefine.Role.ROOM_OWNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roles[TUIRoomDefine.Role.MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roles[TUIRoomDefine.Role.GENERAL_USER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$room$TUIRoomDefine$Role = roles;
        // MICROPHONE maps to 1, CAMERA to 2 and SCREEN_SHARE to 3, in that order.
        int[] deviceTypes = new int[DeviceType.values().length];
        try {
            deviceTypes[DeviceType.MICROPHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.CAMERA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.SCREEN_SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$device$DeviceType = deviceTypes;
        // The six reasons listed here are the same six that KickedFromRoomNotifier handles. For
        // example, NETWORK_DISCONNECTED gets 4, and a reason not listed keeps 0.
        int[] kickedOutReasons = new int[TUIRoomDefine.KickedOutOfRoomReason.values().length];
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
        // SUCCESS maps to 1, ALREADY_IN_INVITATION_LIST to 2 and ALREADY_IN_CONFERENCE to 3. Any
        // other code falls to 0.
        int[] invitationCodes = new int[TUIConferenceInvitationManager.InvitationCode.values().length];
        try {
            invitationCodes[TUIConferenceInvitationManager.InvitationCode.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            invitationCodes[TUIConferenceInvitationManager.InvitationCode.ALREADY_IN_INVITATION_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            invitationCodes[TUIConferenceInvitationManager.InvitationCode.ALREADY_IN_CONFERENCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceInvitationManager$InvitationCode = invitationCodes;
        // PENDING maps to 1, TIMEOUT to 2 and REJECTED to 3. A status not named here stays 0 and
        // reaches the default branch.
        int[] invitationStatuses = new int[TUIConferenceInvitationManager.InvitationStatus.values().length];
        try {
            invitationStatuses[TUIConferenceInvitationManager.InvitationStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            invitationStatuses[TUIConferenceInvitationManager.InvitationStatus.TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            invitationStatuses[TUIConferenceInvitationManager.InvitationStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceInvitationManager$InvitationStatus = invitationStatuses;
        // Only RUNNING gets a case, number 1. Every other conference status reads 0.
        int[] conferenceStatuses = new int[TUIConferenceListManager.ConferenceStatus.values().length];
        try {
            conferenceStatuses[TUIConferenceListManager.ConferenceStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceListManager$ConferenceStatus = conferenceStatuses;
        // Public API rejection reasons: REJECTED maps to 1 and IN_OTHER_ROOM to 2.
        int[] callRejectionReasons = new int[CallRejectionReason.values().length];
        try {
            callRejectionReasons[CallRejectionReason.REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            callRejectionReasons[CallRejectionReason.IN_OTHER_ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$room$CallRejectionReason = callRejectionReasons;
        // Engine rejection reasons: REJECT_TO_ENTER maps to 1 and IN_OTHER_CONFERENCE to 2. These
        // pair by number with the CallRejectionReason table above, where REJECTED is 1 and
        // IN_OTHER_ROOM is 2.
        int[] rejectedReasons = new int[TUIConferenceInvitationManager.RejectedReason.values().length];
        try {
            rejectedReasons[TUIConferenceInvitationManager.RejectedReason.REJECT_TO_ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rejectedReasons[TUIConferenceInvitationManager.RejectedReason.IN_OTHER_CONFERENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tencent$cloud$tuikit$engine$extension$TUIConferenceInvitationManager$RejectedReason = rejectedReasons;
    }
}
