/*
 * Receives cross-room connection events from TUILiveConnectionManager and sends them on to the
 * connection observers held by the shared context. Each override passes a lambda to
 * context.forEachConnectionObserver. That lambda calls a static helper that skips a null observer
 * and then calls the matching observer method. Request events pass on one or two ConnectionUser
 * values. A user-list change is split into one connected-list update followed by a separate exit
 * event for each user who left.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class ConnectionEventForwarder extends TUILiveConnectionManager.Observer {
    public final LiveCoreViewImplObserverDeprecated context;

    public ConnectionEventForwarder(LiveCoreViewImplObserverDeprecated context) {
        this.context = context;
    }

    // 收到跨房连线请求：将事件分发给所有 ConnectionObserver
    @Override
    public void onConnectionRequestReceived(TUILiveConnectionManager.ConnectionUser connectionUser, List list, String s) {
        // Only the requesting user reaches observers; the list and the string s received with it
        // are dropped.
        context.forEachConnectionObserver((observer) -> {
            notifyCrossRoomConnectionRequested(connectionUser, observer);
        });
    }

    public static void notifyCrossRoomConnectionRequested(TUILiveConnectionManager.ConnectionUser connectionUser, LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onCrossRoomConnectionRequest(connectionUser);
    }

    // 连接请求超时：将事件分发给所有 ConnectionObserver
    @Override
    public void onConnectionRequestTimeout(TUILiveConnectionManager.ConnectionUser inviter, TUILiveConnectionManager.ConnectionUser invitee) {
        // inviter must be non-null, while invitee is not checked; both go to the timeout callback
        // in that order.
        Intrinsics.checkNotNullParameter(inviter, "inviter");
        context.forEachConnectionObserver((observer) -> {
            notifyCrossRoomConnectionTimedOut(inviter, invitee, observer);
        });
    }

    public static void notifyCrossRoomConnectionTimedOut(TUILiveConnectionManager.ConnectionUser inviter,
                                                         TUILiveConnectionManager.ConnectionUser invitee,
                                                         LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onCrossRoomConnectionTimeout(inviter, invitee);
    }

    // 被邀请者接受了跨房连线邀请：将事件分发给所有 ConnectionObserver
    @Override
    public void onConnectionRequestAccept(TUILiveConnectionManager.ConnectionUser invitee) {
        // The invitee is required non-null before dispatch, as in the reject handler below.
        Intrinsics.checkNotNullParameter(invitee, "invitee");
        context.forEachConnectionObserver((observer) -> {
            notifyCrossRoomConnectionAccepted(invitee, observer);
        });
    }

    public static void notifyCrossRoomConnectionAccepted(TUILiveConnectionManager.ConnectionUser invitee,
                                                         LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onCrossRoomConnectionAccepted(invitee);
    }

    // 被邀请者拒绝了跨房连线邀请：将事件分发给所有 ConnectionObserver
    @Override
    public void onConnectionRequestReject(TUILiveConnectionManager.ConnectionUser invitee) {
        // Rejection is validated and dispatched exactly like acceptance.
        Intrinsics.checkNotNullParameter(invitee, "invitee");
        context.forEachConnectionObserver((observer) -> {
            notifyCrossRoomConnectionRejected(invitee, observer);
        });
    }

    public static void notifyCrossRoomConnectionRejected(TUILiveConnectionManager.ConnectionUser invitee,
                                                         LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onCrossRoomConnectionRejected(invitee);
    }

    // 取消了跨房连线请求：将事件分发给所有 ConnectionObserver
    @Override
    public void onConnectionRequestCancelled(TUILiveConnectionManager.ConnectionUser inviter) {
        // The inviter is not null-checked on the cancel path and is forwarded as it is.
        context.forEachConnectionObserver((observer) -> {
            notifyCrossRoomConnectionCancelled(inviter, observer);
        });
    }

    public static void notifyCrossRoomConnectionCancelled(TUILiveConnectionManager.ConnectionUser inviter,
                                                          LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onCrossRoomConnectionCancelled(inviter);
    }

    /**
     * The joined list is not used. Observers learn about joins only through the connected list.
     */
    @Override
    public void onConnectionUserListChanged(List connected, List joined, List left) {
        // Each observer first gets the full connected list, before any exit event is sent.
        context.forEachConnectionObserver((observer) -> {
            notifyConnectedRoomsUpdated(connected, observer);
        });
        // A null left list reports no exits. Each departed user causes its own full pass over the
        // observers. For example, two users leaving with three observers gives three list updates
        // followed by six exit calls, grouped by user.
        if (left != null) {
            for (Object next : left) {
                // Elements are cast to ConnectionUser, so an element of another type throws
                // ClassCastException here, part-way through the exit events.
                TUILiveConnectionManager.ConnectionUser user = (TUILiveConnectionManager.ConnectionUser) next;
                context.forEachConnectionObserver((observer) -> {
                    notifyCrossRoomConnectionExited(user, observer);
                });
            }
        }
    }

    public static void notifyConnectedRoomsUpdated(List connected, LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onConnectedRoomsUpdated(connected);
    }

    public static void notifyCrossRoomConnectionExited(TUILiveConnectionManager.ConnectionUser user, LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onCrossRoomConnectionExited(user);
    }
}
