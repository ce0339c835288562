/*
 * Handles the request, accept, reject, cancel, timeout and user-list callbacks from the live
 * connection manager. Every handler works on the one LanriTorStoreImpl it holds:
 * pendingRequestFlow tracks an incoming request, inviteesFlow tracks outgoing ones, and
 * candidatesFlow, lanriTorStatusFlow and hostConnectionsFlow follow the connected list. Listener
 * events are small objects handed to listenerRegistry.notify, and each converts engine users to
 * SeatUserInfo when it is invoked. The store's liveID decides which side of a timeout the local
 * user was on.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.live.LanriTorStatus;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Turns live-connection engine callbacks into LanriTorStoreImpl flow updates and listener
 * notifications. Each handler writes the store before notifying, so listeners that read the store
 * see the new values.
 */
public final class LanriTorConnectionObserver extends TUILiveConnectionManager.Observer {
    /**
     * Shared by every handler; its liveID tells this side's room apart from remote rooms.
     */
    public final LanriTorStoreImpl lanriTorStore;

    public LanriTorConnectionObserver(LanriTorStoreImpl lanriTorStore) {
        this.lanriTorStore = lanriTorStore;
    }

    @Override
    public void onConnectionRequestReceived(TUILiveConnectionManager.ConnectionUser inviter,
                                            List<TUILiveConnectionManager.ConnectionUser> inviteeList,
                                            String extensionInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviter, "inviter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteeList, "inviteeList");
        // A null extensionInfo throws here, before the store changes or any listener hears of the
        // request.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extensionInfo, "extensionInfo");
        MutableStateFlow<SeatUserInfo> pendingFlow = lanriTorStore.pendingRequestFlow;
        // The incoming request replaces any earlier pending one. extensionInfo is not stored and
        // reaches only the listeners.
        pendingFlow.setValue(LiveDataConverter.toSeatUserInfo(inviter));
        TranscriberLog.log(lanriTorStore.logger, "Listener: onLanriTorRequestReceived called",
                "message", 0, "Listener: onLanriTorRequestReceived called");
        lanriTorStore.listenerRegistry.notify(new LanriTorRequestReceivedEvent(inviter, extensionInfo));
    }

    @Override
    public void onConnectionRequestAccept(TUILiveConnectionManager.ConnectionUser invitee) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invitee, "invitee");
        MutableStateFlow<List<SeatUserInfo>> inviteesFlow = lanriTorStore.inviteesFlow;
        Iterable invitees = inviteesFlow.getValue();
        Collection remaining = new ArrayList();
        // Filters by room, not by user: every invitee whose liveID equals the accepting host's
        // roomId is dropped. With invitees in rooms A and B and an accept from B, the flow becomes
        // [A].
        for (Object element : invitees) {
            SeatUserInfo seatUser = (SeatUserInfo) element;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(seatUser.getLiveID(), invitee.roomId)) {
                remaining.add(element);
            }
        }
        inviteesFlow.setValue((List<SeatUserInfo>) remaining);
        TranscriberLog.log(lanriTorStore.logger, "Listener: onLanriTorRequestAccepted called",
                "message", 0, "Listener: onLanriTorRequestAccepted called");
        // Listeners get the accepting invitee converted to SeatUserInfo, after that room has
        // already left inviteesFlow.
        lanriTorStore.listenerRegistry.notify(new LanriTorRequestAcceptedNotifier(invitee));
    }

    @Override
    public void onConnectionRequestReject(TUILiveConnectionManager.ConnectionUser invitee) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invitee, "invitee");
        MutableStateFlow<List<SeatUserInfo>> inviteesFlow = lanriTorStore.inviteesFlow;
        Iterable invitees = inviteesFlow.getValue();
        Collection remaining = new ArrayList();
        // Uses the same room-based removal as accept, so a rejecting room no longer appears among
        // the invitees.
        for (Object element : invitees) {
            SeatUserInfo seatUser = (SeatUserInfo) element;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(seatUser.getLiveID(), invitee.roomId)) {
                remaining.add(element);
            }
        }
        inviteesFlow.setValue((List<SeatUserInfo>) remaining);
        TranscriberLog.log(lanriTorStore.logger, "Listener: onLanriTorRequestRejected called",
                "message", 0, "Listener: onLanriTorRequestRejected called");
        lanriTorStore.listenerRegistry.notify(new LanriTorRequestRejectedEvent(invitee));
    }

    @Override
    public void onConnectionRequestCancelled(TUILiveConnectionManager.ConnectionUser cancelledUser) {
        // The pending request is cleared before the null check below, so a cancel with no user
        // still clears the store but notifies no listener.
        MutableStateFlow<SeatUserInfo> pendingFlow = lanriTorStore.pendingRequestFlow;
        pendingFlow.setValue(null);
        // Describes the local user in this store's live, for the listener's second argument.
        // getSelfInfo must supply non-null userId, userName and avatarUrl, or the checks below
        // throw, even when cancelledUser is null.
        TUIRoomDefine.LoginUserInfo selfUser = TUIRoomEngine.getSelfInfo();
        String liveId = lanriTorStore.liveID;
        String userId = selfUser.userId;
        String userName = selfUser.userName;
        String avatarUrl = selfUser.avatarUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNull(userId);
        kotlin.jvm.internal.Intrinsics.checkNotNull(userName);
        kotlin.jvm.internal.Intrinsics.checkNotNull(avatarUrl);
        // Role, device states, the booleans and suspend status are the same fixed defaults that
        // LiveDataConverter.toSeatUserInfo uses.
        SeatUserInfo seatUserInfo = new SeatUserInfo(userId, userName, avatarUrl, io.trtc.tuikit.atomicxcore.api.live.Role.GENERAL_USER, liveId, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE);
        if (cancelledUser == null) {
            return;
        }
        TranscriberLog.log(lanriTorStore.logger, "Listener: onLanriTorRequestCancelled called",
                "message", 0, "Listener: onLanriTorRequestCancelled called");
        lanriTorStore.listenerRegistry.notify(new LanriTorRequestCancelledEvent(cancelledUser, seatUserInfo));
    }

    @Override
    public void onConnectionRequestTimeout(TUILiveConnectionManager.ConnectionUser inviter, TUILiveConnectionManager.ConnectionUser invitee) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviter, "inviter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invitee, "invitee");
        // If the inviter's room is this store's live, the local side sent the request, so the
        // timed-out invitee's room leaves inviteesFlow. Otherwise the local side was invited, and
        // its pending request is cleared.
        if (kotlin.jvm.internal.Intrinsics.areEqual(inviter.roomId, lanriTorStore.liveID)) {
            MutableStateFlow<List<SeatUserInfo>> inviteesFlow = lanriTorStore.inviteesFlow;
            Iterable invitees = inviteesFlow.getValue();
            Collection remaining = new ArrayList();
            for (Object element : invitees) {
                SeatUserInfo seatUser = (SeatUserInfo) element;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(seatUser.getLiveID(), invitee.roomId)) {
                    remaining.add(element);
                }
            }
            inviteesFlow.setValue((List<SeatUserInfo>) remaining);
        } else {
            MutableStateFlow<SeatUserInfo> pendingFlow = lanriTorStore.pendingRequestFlow;
            pendingFlow.setValue(null);
        }
        TranscriberLog.log(lanriTorStore.logger, "Listener: onLanriTorRequestTimeout called",
                "message", 0, "Listener: onLanriTorRequestTimeout called");
        // Listeners are notified in both branches, with the original inviter and invitee.
        lanriTorStore.listenerRegistry.notify(new LanriTorRequestTimeoutEvent(inviter, invitee));
    }

    @Override
    public void onConnectionUserListChanged(List<TUILiveConnectionManager.ConnectionUser> connectedUserList,
                                            List<TUILiveConnectionManager.ConnectionUser> joinedUserList,
                                            List<TUILiveConnectionManager.ConnectionUser> leftUserList) {
        // Collects the connected room IDs into a set for the candidate filter; a null user entry
        // contributes a null ID.
        Set<String> connectedLiveIds;
        if (connectedUserList != null) {
            Collection<String> liveIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(connectedUserList, 10));
            for (TUILiveConnectionManager.ConnectionUser user : connectedUserList) {
                liveIds.add(user != null ? user.roomId : null);
            }
            connectedLiveIds = kotlin.collections.CollectionsKt.toSet(liveIds);
        } else {
            connectedLiveIds = null;
        }
        // A null list leaves the candidates untouched. An empty list removes nothing, because no
        // live ID can match.
        if (connectedLiveIds != null) {
            // Rooms that are now connected are no longer candidates.
            LanriTorStoreImpl store = lanriTorStore;
            MutableStateFlow<List<SeatUserInfo>> candidatesFlow = store.candidatesFlow;
            Iterable candidates = candidatesFlow.getValue();
            Collection remaining = new ArrayList();
            for (Object element : candidates) {
                SeatUserInfo seatUser = (SeatUserInfo) element;
                // With candidates in rooms A, B and C and connected rooms {B}, the flow becomes
                // [A, C].
                if (!connectedLiveIds.contains(seatUser.getLiveID())) {
                    remaining.add(element);
                }
            }
            // The filtered candidates replace the previous value as a mutable list, even when
            // nothing was removed.
            store.candidatesFlow.setValue(kotlin.collections.CollectionsKt.toMutableList(remaining));
        }
        // Status is CONNECTED only when some non-null entry's userId equals the local user's. A
        // null or empty list, or a list without the local user, gives DISCONNECTED.
        MutableStateFlow<LanriTorStatus> lanriTorStatusFlow = lanriTorStore.lanriTorStatusFlow;
        Iterable users = connectedUserList;
        TUILiveConnectionManager.ConnectionUser found = null;
        if (users != null) {
            Iterator iterator = users.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                Object element = iterator.next();
                TUILiveConnectionManager.ConnectionUser candidate = (TUILiveConnectionManager.ConnectionUser) element;
                if (candidate != null && kotlin.jvm.internal.Intrinsics.areEqual(candidate.userId, TUIRoomEngine.getSelfInfo().userId)) {
                    found = candidate;
                    break;
                }
            }
        }
        lanriTorStatusFlow.setValue(found == null ? LanriTorStatus.DISCONNECTED : LanriTorStatus.CONNECTED);
        // The host connection list is rebuilt from all non-null connected entries, the local user
        // included when present, and a null list publishes an empty list. Each entry goes through
        // toSeatUserInfo, which throws if the entry lacks roomId, userId, userName or avatarUrl.
        MutableStateFlow<List<SeatUserInfo>> hostConnectionsFlow = lanriTorStore.hostConnectionsFlow;
        Iterable nonNullUsers;
        Collection hostConnections;
        if (connectedUserList != null && (nonNullUsers = kotlin.collections.CollectionsKt.filterNotNull(connectedUserList)) != null) {
            hostConnections = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonNullUsers, 10));
            for (Object item : nonNullUsers) {
                TUILiveConnectionManager.ConnectionUser user = (TUILiveConnectionManager.ConnectionUser) item;
                hostConnections.add(LiveDataConverter.toSeatUserInfo(user));
            }
        } else {
            hostConnections = kotlin.collections.CollectionsKt.emptyList();
        }
        hostConnectionsFlow.setValue((List) hostConnections);
        // Join and leave notifications go out only after the three flows above are written, joined
        // users before left ones. Each non-null user gets its own log line and notification.
        if (joinedUserList != null) {
            Iterable joinedUsers = kotlin.collections.CollectionsKt.filterNotNull(joinedUserList);
            if (joinedUsers != null) {
                LanriTorStoreImpl store = lanriTorStore;
                Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(joinedUsers, 10));
                for (Object item : joinedUsers) {
                    TUILiveConnectionManager.ConnectionUser joinedUser = (TUILiveConnectionManager.ConnectionUser) item;
                    TranscriberLog.log(store.logger, "Listener: onLanriTorUserJoined called",
                            "message", 0, "Listener: onLanriTorUserJoined called");
                    store.listenerRegistry.notify(new LanriTorUserJoinedEvent(joinedUser));
                    results.add(kotlin.Unit.INSTANCE);
                }
            }
        }
        // A null left list ends the handler here, after any join notifications have gone out.
        if (leftUserList == null) {
            return;
        }
        Iterable leftUsers = kotlin.collections.CollectionsKt.filterNotNull(leftUserList);
        if (leftUsers == null) {
            return;
        }
        LanriTorStoreImpl store = lanriTorStore;
        Collection results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(leftUsers, 10));
        for (Object item : leftUsers) {
            TUILiveConnectionManager.ConnectionUser leftUser = (TUILiveConnectionManager.ConnectionUser) item;
            TranscriberLog.log(store.logger, "Listener: onLanriTorUserLeft called",
                    "message", 0, "Listener: onLanriTorUserLeft called");
            store.listenerRegistry.notify(new LanriTorUserLeftEvent(leftUser));
            results.add(kotlin.Unit.INSTANCE);
        }
    }
}
