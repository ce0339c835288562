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
    }
    public static enum InvitationCode {
        SUCCESS, ALREADY_IN_INVITATION_LIST, ALREADY_IN_CONFERENCE;
    }
    public static class GetInvitationListCallback {
    }
    public static class InvitationListResult {
        public java.lang.Object /*FIXME*/ invitationList;
        public java.lang.Object /*FIXME*/ cursor;
    }
    public static class Observer {
    }
    public static enum InvitationStatus {
        PENDING, TIMEOUT, REJECTED;
    }
}
