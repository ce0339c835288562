/*
 * Turns room-engine events into connection-observer callbacks on the shared context: a room
 * dismissed, being kicked off a seat, a seat list change, and take-seat requests. Each override
 * prepares what observers need and hands a lambda to context.forEachConnectionObserver, whose
 * static helpers skip null observers. Seat and request data are copied into new
 * TUIRoomDefine.UserInfo objects that carry only userId, userName and avatarUrl. Being kicked off
 * a seat also stops the local camera and microphone when the view had auto-opened them, and clears
 * those flags before observers are told.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine;
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class RoomEventForwarder extends TUIRoomObserver {
    public final LiveCoreViewImplObserverDeprecated context;

    public RoomEventForwarder(LiveCoreViewImplObserverDeprecated context) {
        this.context = context;
    }

    @Override
    public void onRoomDismissed(String roomId, TUIRoomDefine.RoomDismissedReason reason) {
        // The log line carries the context's instanceId, the room id and the raw dismissal reason.
        // The reason is not passed on to observers.
        context.logger.log(0, "roomEngineObserver onRoomDismissed oid:" + context.instanceId + ",roomId:" + roomId + ",reason:" + reason);
        // detachObservers runs before observers are notified and only for a non-null roomId.
        // Observers are still told of the dismissal, with a null id, when roomId is null.
        if (roomId != null) context.detachObservers(roomId);
        context.forEachConnectionObserver((observer) -> {
            notifyRoomDismissed(roomId, observer);
        });
    }

    public static void notifyRoomDismissed(String roomId, LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onRoomDismissed(roomId);
    }

    // 被踢下麦位：关闭自动打开的摄像头和麦克风，将事件分发给所有 ConnectionObserver
    @Override
    public void onKickedOffSeat(int idx, TUIRoomDefine.UserInfo userInfo) {
        // userInfo must be non-null, though neither it nor the seat index idx is otherwise used.
        Intrinsics.checkNotNullParameter(userInfo, "operateUser");
        // When the view exists and its auto-open-camera flag is set, the camera is stopped and the
        // flag reset to false. Each access re-reads the weak reference and skips the step if it
        // has been cleared.
        LiveCoreViewDeprecated cameraView = (LiveCoreViewDeprecated) context.weakRef.get();
        if (cameraView != null && cameraView.getCoGuestAutoOpenCamera$atomicxcore_release()) {
            LiveCoreViewDeprecated stopView = (LiveCoreViewDeprecated) context.weakRef.get();
            if (stopView != null) {
                stopView.stopCamera();
            }
            LiveCoreViewDeprecated resetView = (LiveCoreViewDeprecated) context.weakRef.get();
            if (resetView != null) {
                resetView.setCoGuestAutoOpenCamera$atomicxcore_release(false);
            }
        }
        // The microphone is checked on its own flag, so it may be stopped even when the camera was
        // not auto-opened.
        LiveCoreViewDeprecated microphoneView = (LiveCoreViewDeprecated) context.weakRef.get();
        if (microphoneView != null && microphoneView.getCoGuestAutoOpenMicrophone$atomicxcore_release()) {
            LiveCoreViewDeprecated stopView = (LiveCoreViewDeprecated) context.weakRef.get();
            if (stopView != null) {
                stopView.stopMicrophone();
            }
            LiveCoreViewDeprecated resetView = (LiveCoreViewDeprecated) context.weakRef.get();
            if (resetView != null) {
                resetView.setCoGuestAutoOpenMicrophone$atomicxcore_release(false);
            }
        }
        // Observers hear of the termination only after the device stop calls have been made.
        context.forEachConnectionObserver((observer) -> {
            notifyUserConnectionTerminated(observer);
        });
    }

    public static void notifyUserConnectionTerminated(LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onUserConnectionTerminated();
    }

    @Override
    public void onSeatListChanged(List seatList, List seated, List left) {
        // A null input list yields an empty list. A null seat entry still adds a UserInfo with
        // unset fields, so each output list is as long as its input. For example, seatList [seat
        // of "u1", null] becomes two entries, and the second has null userId, userName and
        // avatarUrl.
        List userInfos = new ArrayList();
        if (seatList != null) {
            for (Object next : seatList) {
                TUIRoomDefine.SeatInfo seatInfo = (TUIRoomDefine.SeatInfo) next;
                TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
                if (seatInfo != null) {
                    userInfo.userId = seatInfo.userId;
                    userInfo.userName = seatInfo.userName;
                    userInfo.avatarUrl = seatInfo.avatarUrl;
                }
                userInfos.add(userInfo);
            }
        }
        List joinUserList = new ArrayList();
        if (seated != null) {
            for (Object next : seated) {
                TUIRoomDefine.SeatInfo seatInfo = (TUIRoomDefine.SeatInfo) next;
                TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
                if (seatInfo != null) {
                    userInfo.userId = seatInfo.userId;
                    userInfo.userName = seatInfo.userName;
                    userInfo.avatarUrl = seatInfo.avatarUrl;
                }
                joinUserList.add(userInfo);
            }
        }
        List leaveUserList = new ArrayList();
        if (left != null) {
            for (Object next : left) {
                TUIRoomDefine.SeatInfo seatInfo = (TUIRoomDefine.SeatInfo) next;
                TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
                if (seatInfo != null) {
                    userInfo.userId = seatInfo.userId;
                    userInfo.userName = seatInfo.userName;
                    userInfo.avatarUrl = seatInfo.avatarUrl;
                }
                leaveUserList.add(userInfo);
            }
        }
        // Each observer gets the three lists first. Then one exit callback goes to each observer
        // for every entry in leaveUserList, including blank entries made from null seats.
        context.forEachConnectionObserver((observer) -> {
            notifyConnectedUsersUpdated(userInfos, joinUserList, leaveUserList, observer);
        });
        for (Object next : leaveUserList) {
            TUIRoomDefine.UserInfo userInfo = (TUIRoomDefine.UserInfo) next;
            context.forEachConnectionObserver((observer) -> {
                notifyUserConnectionExited(userInfo, observer);
            });
        }
    }

    public static void notifyConnectedUsersUpdated(List $userInfos, List $joinUserList, List $leaveUserList, LiveCoreViewDefine.ConnectionObserver observer) {
        // These checks cannot fail when called from onSeatListChanged, because it passes only
        // newly created lists.
        Intrinsics.checkNotNullParameter($userInfos, "$userInfos");
        Intrinsics.checkNotNullParameter($joinUserList, "$joinUserList");
        Intrinsics.checkNotNullParameter($leaveUserList, "$leaveUserList");
        if (observer != null) observer.onConnectedUsersUpdated($userInfos, $joinUserList, $leaveUserList);
    }

    public static void notifyUserConnectionExited(TUIRoomDefine.UserInfo $userInfo, LiveCoreViewDefine.ConnectionObserver observer) {
        // Entries of leaveUserList are newly created UserInfo objects, so this check cannot fail
        // on the seat-change path.
        Intrinsics.checkNotNullParameter($userInfo, "$userInfo");
        if (observer != null) observer.onUserConnectionExited($userInfo);
    }

    // 收到上麦请求：将事件分发给所有 ConnectionObserver
    @Override
    public void onRequestReceived(TUIRoomDefine.Request request) {
        // A null request is ignored silently. Only REQUEST_TO_TAKE_SEAT is forwarded; other
        // request actions are dropped.
        if (request == null) return;
        if (request.requestAction == TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT) {
            context.forEachConnectionObserver((observer) -> {
                notifyUserConnectionRequested(request, observer);
            });
        }
    }

    public static void notifyUserConnectionRequested(TUIRoomDefine.Request request, LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) {
            // The check runs only for a non-null observer. A new UserInfo is then built from the
            // request's fields for each observer.
            Intrinsics.checkNotNullParameter(request, "request");
            TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
            userInfo.userId = request.userId;
            userInfo.userName = request.userName;
            userInfo.avatarUrl = request.avatarUrl;
            observer.onUserConnectionRequest(userInfo);
        }
    }

    // 上麦请求被取消：将事件分发给所有 ConnectionObserver
    @Override
    public void onRequestCancelled(TUIRoomDefine.Request request, TUIRoomDefine.UserInfo userInfo) {
        // Unlike onRequestReceived, a null request here fails this check instead of being ignored.
        // The userInfo argument is not used.
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.requestAction == TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT) {
            context.forEachConnectionObserver((observer) -> {
                notifyUserConnectionCancelled(request, observer);
            });
        }
    }

    public static void notifyUserConnectionCancelled(TUIRoomDefine.Request request, LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) {
            // Builds a new UserInfo from the request for each observer, as the request-received
            // helper does.
            Intrinsics.checkNotNullParameter(request, "request");
            TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
            userInfo.userId = request.userId;
            userInfo.userName = request.userName;
            userInfo.avatarUrl = request.avatarUrl;
            observer.onUserConnectionCancelled(userInfo);
        }
    }
}
