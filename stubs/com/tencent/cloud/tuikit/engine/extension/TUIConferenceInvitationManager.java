// Stand-in for TUIRoomEngine (not served): the conference invitation manager; invitations are kept
// for the local room (the invitees are never reached, so they stay pending).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIConferenceInvitationManager {
    public enum InvitationStatus {
        NONE, PENDING, TIMEOUT, ACCEPTED, REJECTED
    }

    public enum InvitationCode {
        SUCCESS, ALREADY_IN_INVITATION_LIST, ALREADY_IN_CONFERENCE
    }

    public enum RejectedReason {
        REJECT_TO_ENTER, IN_OTHER_CONFERENCE
    }

    public static class Invitation {
        public InvitationStatus status = InvitationStatus.NONE;
        public TUIRoomDefine.UserInfo inviter = new TUIRoomDefine.UserInfo();
        public TUIRoomDefine.UserInfo invitee = new TUIRoomDefine.UserInfo();
    }

    public static class InvitationListResult {
        public String cursor = "";
        public List<Invitation> invitationList = new ArrayList<>();
    }

    public abstract static class Observer {
        public void onReceiveInvitation(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation, String extensionInfo) {
        }

        public void onInvitationHandledByOtherDevice(TUIRoomDefine.RoomInfo roomInfo, boolean accepted) {
        }

        public void onInvitationCancelled(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {
        }

        public void onInvitationAccepted(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {
        }

        public void onInvitationRejected(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation, RejectedReason reason) {
        }

        public void onInvitationTimeout(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation) {
        }

        public void onInvitationRevokedByAdmin(TUIRoomDefine.RoomInfo roomInfo, Invitation invitation,
                TUIRoomDefine.UserInfo admin) {
        }

        public void onInvitationAdded(String roomId, Invitation invitation) {
        }

        public void onInvitationRemoved(String roomId, Invitation invitation) {
        }

        public void onInvitationStatusChanged(String roomId, Invitation invitation) {
        }
    }

    public interface InviteUsersCallback {
        void onSuccess(Map<String, InvitationCode> resultMap);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetInvitationListCallback {
        void onSuccess(InvitationListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    private final Map<String, Map<String, Invitation>> mInvitations = new HashMap<>();
    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void inviteUsers(String roomId, List<String> userIdList, int timeout, String extensionInfo,
            InviteUsersCallback callback) {
        Map<String, InvitationCode> result = new LinkedHashMap<>();
        List<Invitation> added = new ArrayList<>();
        synchronized (mInvitations) {
            Map<String, Invitation> room = mInvitations.get(roomId);
            if (room == null) {
                room = new LinkedHashMap<>();
                mInvitations.put(roomId, room);
            }
            if (userIdList != null) {
                for (String userId : userIdList) {
                    if (room.containsKey(userId)) {
                        result.put(userId, InvitationCode.ALREADY_IN_INVITATION_LIST);
                        continue;
                    }
                    Invitation invitation = new Invitation();
                    invitation.status = InvitationStatus.PENDING;
                    invitation.inviter = TUIRoomEngine.selfAsUser();
                    invitation.invitee.userId = userId;
                    invitation.invitee.userName = userId;
                    room.put(userId, invitation);
                    added.add(invitation);
                    result.put(userId, InvitationCode.SUCCESS);
                }
            }
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
            for (Invitation invitation : added) {
                for (Observer observer : mObservers) {
                    observer.onInvitationAdded(roomId, invitation);
                }
            }
        });
    }

    public void cancelInvitation(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        List<Invitation> removed = new ArrayList<>();
        synchronized (mInvitations) {
            Map<String, Invitation> room = mInvitations.get(roomId);
            if (room != null && userIdList != null) {
                for (String userId : userIdList) {
                    Invitation invitation = room.remove(userId);
                    if (invitation != null) {
                        removed.add(invitation);
                    }
                }
            }
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (Invitation invitation : removed) {
                for (Observer observer : mObservers) {
                    observer.onInvitationRemoved(roomId, invitation);
                }
            }
        });
    }

    public void accept(String roomId, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.fail(callback, TUICommonDefine.Error.FAILED, "no invitation to room " + roomId);
    }

    public void reject(String roomId, RejectedReason reason, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.fail(callback, TUICommonDefine.Error.FAILED, "no invitation to room " + roomId);
    }

    public void getInvitationList(String roomId, String cursor, int count, GetInvitationListCallback callback) {
        InvitationListResult result = new InvitationListResult();
        synchronized (mInvitations) {
            Map<String, Invitation> room = mInvitations.get(roomId);
            if (room != null) {
                result.invitationList.addAll(room.values());
            }
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }
}
