/*
 * Keeps the co-guest seat state of one live and drives seat requests through the shared room
 * engine. Calls such as applyForSeat, inviteToSeat and the accept, reject and cancel methods
 * forward to the engine. They remember the returned requests in fields and maps, and report
 * results through completion handlers and action objects. The live callbacks run in order:
 * onLiveStarted registers the seat observer, onLiveInfoChanged records liveInfo and rebuilds the
 * seat list, and onLiveEnded prunes listeners and unregisters the observer. The seat, invitee and
 * applicant lists are published as state flows held inside coGuestState.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.live.CoGuestState;
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore;
import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.api.live.HostListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.Role;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.SuspendStatus;
import io.trtc.tuikit.atomicxcore.impl.common.ActionCallbackAdapter;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry;
import io.trtc.tuikit.atomicxcore.impl.common.WeakRefClearedPredicateOne;
import io.trtc.tuikit.atomicxcore.impl.device.DeviceMappers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class CoGuestStoreImpl extends CoGuestStore implements LiveStateListener {

    /**
     * Taken from TUIRoomEngine.sharedInstance() in the constructor, so every store of this kind
     * talks to that same engine instance.
     */
    public final TUIRoomEngine roomEngine;

    /**
     * Holds the seats in this live that hold a user, rebuilt by updateSeatList. It starts empty
     * and is exposed through coGuestState.
     */
    public final MutableStateFlow<List<SeatUserInfo>> _seatList = StateFlowKt.MutableStateFlow(Collections.emptyList());

    /**
     * Holds the users the local host has invited. inviteToSeat appends to it and removeInvitation
     * filters it, keeping it in step with invitationRequests.
     */
    public final MutableStateFlow<List<LiveUserInfo>> _inviteeList = StateFlowKt.MutableStateFlow(Collections.emptyList());

    /**
     * Holds the users applying for a seat. removeApplication keeps it in step with
     * applicationRequests.
     */
    public final MutableStateFlow<List<LiveUserInfo>> _applicantList = StateFlowKt.MutableStateFlow(Collections.emptyList());

    public final CoGuestState coGuestState;

    /**
     * Null until onLiveInfoChanged runs. While it is null, isOwner returns false and
     * updateSeatList gives no seat the OWNER role.
     */
    public LiveInfo liveInfo;

    /**
     * Only seats whose roomId equals this ID are published by updateSeatList.
     */
    public final String liveId;

    public final TuikitLogger logger = new TuikitLogger("AtomicXCore-Live", "CoGuestStoreImpl");

    /**
     * Maps an applicant's user ID to the engine request, whose requestId respondToApplication
     * needs to answer it.
     */
    public final LinkedHashMap applicationRequests = new LinkedHashMap();

    /**
     * Maps an invitee's user ID to the request returned by takeUserOnSeatByAdmin. cancelInvitation
     * looks the request up by that ID.
     */
    public final LinkedHashMap invitationRequests = new LinkedHashMap();

    public final WeakListenerRegistry<HostListener> hostListeners = new WeakListenerRegistry<>();

    public final WeakListenerRegistry<GuestListener> guestListeners = new WeakListenerRegistry<>();

    /**
     * The local user's own take-seat request from applyForSeat. cancelApplication fails while this
     * is null.
     */
    public TUIRoomDefine.Request seatRequest;

    /**
     * A seat invitation to the local user. acceptInvitation and rejectInvitation both answer this
     * single request, whichever inviter ID they are given.
     */
    public TUIRoomDefine.Request invitationRequest;

    /**
     * Registered with the engine in onLiveStarted and removed in onLiveEnded.
     */
    public final LiveSeatObserver roomObserver = new LiveSeatObserver(this);

    public final HashSet userIdSet = new HashSet();

    /**
     * The failure code reported when the owner calls disconnect.
     */
    public final int hostDisconnectErrorCode = 100006;

    public CoGuestStoreImpl(String liveID) {
        super();
        TUIRoomEngine engine = TUIRoomEngine.sharedInstance();
        this.liveId = liveID;
        this.roomEngine = engine;
        // The connected list is created here and only handed to CoGuestState. No field of this
        // class keeps it.
        MutableStateFlow<List<LiveUserInfo>> _connectedList = StateFlowKt.MutableStateFlow(Collections.emptyList());
        this.coGuestState = new CoGuestState(_seatList, _inviteeList, _applicantList, _connectedList);
    }

    @Override
    public final CoGuestState getCoGuestState() {
        return coGuestState;
    }

    @Override
    public final void addGuestListener(GuestListener listener) {
        logger.log(0, "API: addGuestListener called with listener=" + listener);
        guestListeners.register(listener);
    }

    @Override
    public final void removeGuestListener(GuestListener listener) {
        logger.log(0, "API: removeGuestListener called with listener=" + listener);
        guestListeners.unregister(listener);
    }

    @Override
    public final void addHostListener(HostListener listener) {
        logger.log(0, "API: addHostListener called with listener=" + listener);
        hostListeners.register(listener);
    }

    @Override
    public final void removeHostListener(HostListener listener) {
        logger.log(0, "API: removeHostListener called with listener=" + listener);
        hostListeners.unregister(listener);
    }

    @Override
    public final void onLiveStarted(String liveID) {
        logger.log(0, "API: beforeEnterRoom called with liveID=" + liveID);
        // Seat events reach roomObserver only after this registration.
        roomEngine.addObserver(roomObserver);
    }

    @Override
    public final void onLiveInfoChanged(LiveInfo liveInfo) {
        logger.log(0, "API: afterEnterRoom called with liveInfo=" + liveInfo);
        // Set first, because updateSeatList and isOwner both read liveInfo to find the owner.
        this.liveInfo = liveInfo;
        List<TUIRoomDefine.SeatFullInfo> seatList = roomEngine.querySeatList();
        updateSeatList(seatList);

        if (!isOwner()) {
            logger.log(0, "audience enter room, leave seat at first");
            // A non-owner leaves any seat on entry. The null handler means the outcome is not
            // reported to anyone.
            disconnect(null);
        }
        if (isOwner()) {
            // Only the owner loads pending seat applications, and GuestRequestListCallback
            // receives the list.
            roomEngine.getSeatApplicationList(new GuestRequestListCallback(this));
        }
    }

    @Override
    public final void onLiveEnded(String liveID) {
        logger.log(0, "API: leaveRoom called with liveID=" + liveID);
        // Drops entries whose weak reference has been cleared. Listeners that are still reachable
        // stay registered.
        hostListeners.refs.removeIf(ref -> (Boolean) WeakRefClearedPredicateOne.INSTANCE.invoke(ref));
        guestListeners.refs.removeIf(ref -> (Boolean) WeakRefClearedPredicateOne.INSTANCE.invoke(ref));
        roomEngine.removeObserver(roomObserver);
    }

    @Override
    public final void applyForSeat(int seatIndex, int timeout, String extraInfo, CompletionHandler completionHandler) {
        logger.log(0, "API: applyForSeat called with seatIndex=" + seatIndex + ", timeout=" + timeout + ", extraInfo=" + extraInfo);
        // Keeps the returned request so that cancelApplication can cancel it by its requestId.
        // extraInfo is only logged and is not passed to the engine.
        seatRequest = roomEngine.takeSeat(seatIndex, timeout, new GuestApplyCallback(this, completionHandler));
    }

    @Override
    public final void inviteToSeat(String inviteeID, int seatIndex, int timeout, String extraInfo, CompletionHandler completionHandler) {
        logger.log(0, "API: inviteToSeat called with inviteeID=" + inviteeID + ", seatIndex=" + seatIndex + ", timeout=" + timeout + ", extraInfo=" + extraInfo);
        TUIRoomDefine.Request request = roomEngine.takeUserOnSeatByAdmin(seatIndex, inviteeID, timeout, new InviteSeatRequestCallback(this, completionHandler));
        // The invitee is listed as soon as the request is made, before the engine reports any
        // answer.
        MutableStateFlow<List<LiveUserInfo>> inviteeListFlow = _inviteeList;
        List<LiveUserInfo> inviteeList = new ArrayList<>(inviteeListFlow.getValue());
        inviteeList.add(LiveUserInfoMapper.toLiveUserInfo(request));
        inviteeListFlow.setValue(inviteeList);
        // The map is keyed by user ID, so a second invitation to the same user replaces the stored
        // request while the invitee list gains a second entry.
        invitationRequests.put(request.userId, request);
    }

    @Override
    public final void acceptApplication(String userID, CompletionHandler completionHandler) {
        logger.log(0, "API: acceptApplication called with userID=" + userID);
        respondToApplication(true, userID, completionHandler);
    }

    @Override
    public final void rejectApplication(String userID, CompletionHandler completionHandler) {
        logger.log(0, "API: rejectApplication called with userID=" + userID);
        respondToApplication(false, userID, completionHandler);
    }

    @Override
    public final void cancelApplication(CompletionHandler completionHandler) {
        logger.log(0, "API: cancelApplication called");
        TUIRoomDefine.Request request = seatRequest;
        // Without a stored take-seat request, the handler gets Error.FAILED and the engine is not
        // called.
        if (request == null) {
            TUICommonDefine.Error error = TUICommonDefine.Error.FAILED;
            logger.log(0, "Response: cancelApplication onFailure with code=" + error.getValue()
                    + ", message=No application is requesting");
            if (completionHandler != null) {
                completionHandler.onFailure(error.getValue(), "No application is requesting");
            }
            return;
        } else {
            roomEngine.cancelRequest(request.requestId, new ActionCallbackAdapter(completionHandler, new CancelApplicationAction(this), null, 4));
        }
    }

    @Override
    public final void cancelInvitation(String inviteeID, CompletionHandler completionHandler) {
        logger.log(0, "API: cancelInvitation called with inviteeID=" + inviteeID);
        // An ID that was never invited, or was already removed, gives null and takes the failure
        // path below.
        TUIRoomDefine.Request request = (TUIRoomDefine.Request) invitationRequests.get(inviteeID);
        if (request == null) {
            logger.log(1, "No invitation is requesting");
            TUICommonDefine.Error error = TUICommonDefine.Error.FAILED;
            logger.log(0, "Response: cancelInvitation onFailure with code=" + error.getValue()
                    + ", message=No invitation is requesting");
            if (completionHandler != null) {
                completionHandler.onFailure(error.getValue(), "No invitation is requesting");
            }
            return;
        } else {
            roomEngine.cancelRequest(request.requestId, new ActionCallbackAdapter(completionHandler, new CancelInvitationAction(this, inviteeID), null, 4));
        }
    }

    @Override
    public final void acceptInvitation(String inviterID, CompletionHandler completionHandler) {
        logger.log(0, "API: acceptInvitation called with inviterID=" + inviterID);
        // The inviter ID is only logged. The response goes to whatever request invitationRequest
        // holds.
        respondToInvitation(true, completionHandler);
    }

    @Override
    public final void rejectInvitation(String inviterID, CompletionHandler completionHandler) {
        logger.log(0, "API: rejectInvitation called with inviterID=" + inviterID);
        respondToInvitation(false, completionHandler);
    }

    @Override
    public final void disconnect(CompletionHandler completionHandler) {
        logger.log(0, "API: disconnect called");
        // The owner is refused with hostDisconnectErrorCode and nothing is sent to the engine.
        // With a null handler, the call only logs.
        if (isOwner()) {
            if (completionHandler != null) {
                completionHandler.onFailure(hostDisconnectErrorCode, "Host cannot disconnect self, please use kickUserOffSeatByAdmin to remove other users from seat.");
            }
        } else {
            roomEngine.leaveSeat(new ActionCallbackAdapter(completionHandler, null, null, 6));
        }
    }

    // True when the live has a known owner and the local user is that owner.
    public final boolean isOwner() {
        LiveUserInfo liveOwner = liveInfo != null ? liveInfo.getLiveOwner() : null;
        String ownerId = liveOwner != null ? liveOwner.getUserID() : null;
        // A missing or empty owner ID counts as not owner, so this returns false for everyone
        // before liveInfo arrives.
        if (ownerId == null || ownerId.length() == 0) {
            return false;
        }
        return Objects.equals(TUIRoomEngine.getSelfInfo().userId, ownerId);
    }

    /**
     * Publishes the seats of this live that hold a user, each mapped to a SeatUserInfo with its
     * role, device states and whether it may open each device.
     */
    public final void updateSeatList(List<TUIRoomDefine.SeatFullInfo> seatList) {
        MutableStateFlow<List<SeatUserInfo>> seatListFlow = _seatList;
        List<SeatUserInfo> mapResult;
        List<SeatUserInfo> oldValue;
        // Retries until compareAndSet succeeds. The new list depends only on seatList and
        // liveInfo, not on oldValue, so a retry after a concurrent write rebuilds the same list
        // and replaces that write.
        do {
            oldValue = seatListFlow.getValue();
            List<TUIRoomDefine.SeatFullInfo> occupiedSeats = new ArrayList<>();

            for (TUIRoomDefine.SeatFullInfo seat : seatList) {
                String userId = seat.userId;
                // Skips empty seats and seats from another room. For example, three seats where
                // one has an empty userId and one has a roomId other than liveId yield a
                // one-element list.
                if (userId != null && userId.length() > 0 && Objects.equals(seat.roomId, liveId)) {
                    occupiedSeats.add(seat);
                }
            }

            mapResult = new ArrayList<>(occupiedSeats.size());

            for (TUIRoomDefine.SeatFullInfo info : occupiedSeats) {
                LiveUserInfo liveOwner = liveInfo != null ? liveInfo.getLiveOwner() : null;
                String ownerId = liveOwner != null ? liveOwner.getUserID() : null;
                // When liveInfo or its owner is missing, ownerId is null and never equals the
                // non-empty userId, so every seat gets GENERAL_USER.
                boolean isLiveOwner = Objects.equals(ownerId, info.userId);
                DeviceStatus microphoneStatus = DeviceMappers.toDeviceStatus(info.userMicrophoneStatus);
                DeviceStatus cameraStatus = DeviceMappers.toDeviceStatus(info.userCameraStatus);
                Role role = isLiveOwner ? Role.OWNER : Role.GENERAL_USER;
                // Opening is allowed unless the admin closed the device. Any other status still
                // allows it.
                boolean allowOpenMicrophone = info.userMicrophoneStatus != TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN;
                boolean allowOpenCamera = info.userCameraStatus != TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN;
                // The suspend status is parsed from the camera status value, not from the
                // microphone status.
                SuspendStatus suspendStatus = SuspendStatus.Companion.parse(info.userCameraStatus.getValue());
                mapResult.add(new SeatUserInfo(info.userId, info.userName, info.userAvatar, role, info.roomId,
                        microphoneStatus, allowOpenMicrophone, cameraStatus, allowOpenCamera, suspendStatus));
            }
        } while (!seatListFlow.compareAndSet(oldValue, mapResult));

    }

    /**
     * Answers an application through the applicant's stored request. A user with no stored request
     * gets Error.FAILED, and the engine is not called.
     */
    public final void respondToApplication(boolean agreed, String userID, CompletionHandler completionHandler) {
        TUIRoomDefine.Request request = (TUIRoomDefine.Request) applicationRequests.get(userID);
        if (request == null) {
            TUICommonDefine.Error error = TUICommonDefine.Error.FAILED;
            logger.log(0, "Response: responseApplication onFailure with code=" + error.getValue()
                    + ", message=Not receiving requests");
            if (completionHandler != null) {
                completionHandler.onFailure(error.getValue(), "Not receiving requests");
            }
            return;
        } else {
            roomEngine.responseRemoteRequest(request.requestId, agreed, new ActionCallbackAdapter(completionHandler, new ResponseApplicationAction(this, agreed, request), null, 4));
        }
    }

    /**
     * Removes the user's stored request and every applicant entry with that user ID, then sets a
     * new list. An unknown ID keeps the same entries but still sets a fresh list instance.
     */
    public static final void removeApplication(CoGuestStoreImpl store, String userID) {
        store.applicationRequests.remove(userID);
        MutableStateFlow<List<LiveUserInfo>> applicantListFlow = store._applicantList;
        List<LiveUserInfo> remaining = new ArrayList<>();

        for (LiveUserInfo applicant : applicantListFlow.getValue()) {
            if (!Objects.equals(applicant.getUserID(), userID)) {
                remaining.add(applicant);
            }
        }

        applicantListFlow.setValue(remaining);
    }

    /**
     * Does the same for the invitation map and invitee list, dropping every entry with that user
     * ID.
     */
    public static final void removeInvitation(CoGuestStoreImpl store, String userID) {
        store.invitationRequests.remove(userID);
        MutableStateFlow<List<LiveUserInfo>> inviteeListFlow = store._inviteeList;
        List<LiveUserInfo> remaining = new ArrayList<>();

        for (LiveUserInfo invitee : inviteeListFlow.getValue()) {
            if (!Objects.equals(invitee.getUserID(), userID)) {
                remaining.add(invitee);
            }
        }

        inviteeListFlow.setValue(remaining);
    }

    /**
     * Uses the single stored invitationRequest. While it is null, the handler gets Error.FAILED
     * and the engine is not called.
     */
    public final void respondToInvitation(boolean agreed, CompletionHandler completionHandler) {
        TUIRoomDefine.Request request = invitationRequest;
        if (request == null) {
            logger.log(1, "Not receiving requests");
            TUICommonDefine.Error error = TUICommonDefine.Error.FAILED;
            logger.log(0, "Response: responseInvitation onFailure with code=" + error.getValue()
                    + ", message=Not receiving requests");
            if (completionHandler != null) {
                completionHandler.onFailure(error.getValue(), "Not receiving requests");
            }
            return;
        } else {
            roomEngine.responseRemoteRequest(request.requestId, agreed, new ActionCallbackAdapter(completionHandler, new ResponseInvitationAction(this, agreed), null, 4));
        }
    }
}
