// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUIConferenceInvitationManager {
    public static class Invitation {
        public com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo invitee;
        public com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.InvitationStatus status;
    }
    public static enum RejectedReason {
        REJECT_TO_ENTER, IN_OTHER_CONFERENCE;
    }
    public static class InviteUsersCallback {
        public void onSuccess(java.util.Map<java.lang.String, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.InvitationCode> resultMap) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static enum InvitationCode {
        SUCCESS, ALREADY_IN_INVITATION_LIST, ALREADY_IN_CONFERENCE;
    }
    public static class GetInvitationListCallback {
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.InvitationListResult result) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class InvitationListResult {
        public java.lang.Object /*FIXME*/ invitationList;
        public java.lang.Object /*FIXME*/ cursor;
    }
    public static class Observer {
        public void onInvitationAccepted(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomInfo roomInfo, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation) {}
        public void onInvitationCancelled(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomInfo roomInfo, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation) {}
        public void onInvitationHandledByOtherDevice(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomInfo roomInfo, boolean operateFromLocal) {}
        public void onInvitationRejected(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomInfo roomInfo, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.RejectedReason reason) {}
        public void onInvitationRevokedByAdmin(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomInfo roomInfo, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo admin) {}
        public void onInvitationTimeout(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomInfo roomInfo, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation) {}
        public void onReceiveInvitation(com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomInfo roomInfo, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation, java.lang.String extensionInfo) {}
        public void onInvitationStatusChanged(java.lang.String roomId, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation) {}
        public void onInvitationRemoved(java.lang.String roomId, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation) {}
        public void onInvitationAdded(java.lang.String roomId, com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager.Invitation invitation) {}
    }
    public static enum InvitationStatus {
        PENDING, TIMEOUT, REJECTED;
    }
}
