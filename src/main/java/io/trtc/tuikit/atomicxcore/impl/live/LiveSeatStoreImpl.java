/*
 * Keeps a live room's seat state in four MutableStateFlows, exposes them together through a
 * LiveSeatState, and forwards seat commands to the shared TUIRoomEngine. onLiveStarted attaches
 * the seat observer and the AV statistics listener to the engine. onLiveInfoChanged pulls the
 * engine's seat list and rebuilds the flows through updateSeatList, and onLiveEnded detaches both
 * again. updateSeatList also refreshes the canvas with a synchronous experimental querySeatLayout
 * call, and it empties the statistics flow once the local user holds no seat. Remote camera and
 * microphone commands first find the user's seat, then send a seat lock that changes one device
 * and carries the other device's current allowance over.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy;
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatState;
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore;
import io.trtc.tuikit.atomicxcore.api.live.MoveSeatPolicy;
import io.trtc.tuikit.atomicxcore.api.live.RegionInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.SuspendStatus;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.ActionCallbackAdapter;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry;
import io.trtc.tuikit.atomicxcore.impl.common.WeakRefClearedPredicateOne;
import io.trtc.tuikit.atomicxcore.impl.device.DeviceMappers;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class LiveSeatStoreImpl extends LiveSeatStore implements LiveStateListener {
    /**
     * Holds the registrations from addLiveSeatEventListener; onLiveEnded prunes the entries in its
     * refs that match WeakRefClearedPredicateOne.
     */
    public final WeakListenerRegistry listeners;
    public final TuikitLogger logger;
    public final String liveId;
    /**
     * Last value passed to onLiveInfoChanged; null until the first call.
     */
    public LiveInfo liveInfo;
    public TUIRoomDefine.SeatFullInfo lastSeatInfo;
    /**
     * Read-only bundle over the four flows below, built once in the constructor and returned by
     * getLiveSeatState, so subscribers see every later compareAndSet update.
     */
    public final LiveSeatState seatState;
    public final SeatObserver seatObserver;
    public final AVStatisticsListener trtcListener;
    public final TUIRoomEngine roomEngine;
    /**
     * Seat list in API form, replaced as a whole by updateSeatList; empty until the first seat
     * list arrives.
     */
    public final MutableStateFlow<List<SeatInfo>> seatListFlow = StateFlowKt.MutableStateFlow(CollectionsKt.<SeatInfo>emptyList());

    /**
     * Seat canvas, replaced only when querySeatLayout yields a parsed LiveCanvas; otherwise this
     * initial value stays.
     */
    public final MutableStateFlow canvasFlow = StateFlowKt.MutableStateFlow(new LiveCanvas(0, 0, 600));

    public final MutableStateFlow speakingUsersFlow = StateFlowKt.MutableStateFlow(new LinkedHashMap<>());

    /**
     * Emptied by updateSeatList when the local user has no seat in the incoming list.
     */
    public final MutableStateFlow avStatisticsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    public LiveSeatStoreImpl(String liveID) {
        super();
        TUIRoomEngine sharedInstance = TUIRoomEngine.sharedInstance();
        this.liveId = liveID;
        this.roomEngine = sharedInstance;
        this.logger = LogFactory.createLogger("LiveSeatStoreImpl", "file", "AtomicXCore-Live", "LiveSeatStoreImpl");
        this.listeners = new WeakListenerRegistry();
        // Both engine hooks are created here but only registered with the engine in onLiveStarted.
        this.seatObserver = new SeatObserver(this);
        this.trtcListener = new AVStatisticsListener(this);
        this.seatState = new LiveSeatState(this.seatListFlow, this.canvasFlow, this.speakingUsersFlow, this.avStatisticsFlow);
    }

    /**
     * Rebuilds canvasFlow and seatListFlow from a raw list of TUIRoomDefine.SeatFullInfo; an entry
     * of any other type fails the cast inside the loop. Each compareAndSet loop retries after a
     * concurrent change, and the seat loop builds a fresh list on every attempt, so a retry never
     * reuses a half-built list.
     */
    public final void updateSeatList(List list) {
        // Synchronous engine query; it returns null on any failure, and then the previous canvas
        // is kept.
        LiveCanvas canvas = querySeatLayout();
        if (canvas != null) {
            MutableStateFlow canvasFlow = this.canvasFlow;
            Object expectedCanvas;
            // Atomic update: retry until no concurrent writer intervened
            do {
                expectedCanvas = canvasFlow.getValue();
            } while (!canvasFlow.compareAndSet(expectedCanvas, canvas));
        }
        MutableStateFlow seatListFlow = this.seatListFlow;
        Object expectedSeats;
        Collection seats;
        do {
            expectedSeats = seatListFlow.getValue();
            seats = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (TUIRoomDefine.SeatFullInfo seatFullInfo : (List<TUIRoomDefine.SeatFullInfo>) list) {
                String userId = seatFullInfo.userId;
                String userName = seatFullInfo.userName;
                String userAvatar = seatFullInfo.userAvatar;
                String roomId = seatFullInfo.roomId;
                DeviceStatus microphoneStatus = DeviceMappers.toDeviceStatus(seatFullInfo.userMicrophoneStatus);
                DeviceStatus cameraStatus = DeviceMappers.toDeviceStatus(seatFullInfo.userCameraStatus);
                TUIRoomDefine.DeviceStatus userCameraStatus = seatFullInfo.userCameraStatus;
                TUIRoomDefine.DeviceStatus closedByAdmin = TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN;
                boolean allowOpenMicrophone = false;
                // Each allowance is false only when the engine reports CLOSED_BY_ADMIN for that
                // device. For example, a microphone at CLOSED_BY_ADMIN with the camera in any
                // other status gives allowOpenMicrophone false and allowOpenCamera true.
                boolean allowOpenCamera = userCameraStatus != closedByAdmin;
                if (seatFullInfo.userMicrophoneStatus != closedByAdmin) {
                    allowOpenMicrophone = true;
                }
                SuspendStatus suspendStatus = SuspendStatus.Companion.parse(seatFullInfo.userSuspendStatus);
                // A null userId, userName, userAvatar or roomId throws a NullPointerException here
                // and aborts the update, leaving seatListFlow unchanged, although canvasFlow may
                // already hold the new canvas.
                Intrinsics.checkNotNull(userId);
                Intrinsics.checkNotNull(userName);
                Intrinsics.checkNotNull(userAvatar);
                Intrinsics.checkNotNull(roomId);
                // Every seat user gets Role.GENERAL_USER, whatever the engine reports.
                SeatUserInfo userInfo = new SeatUserInfo(userId, userName, userAvatar, io.trtc.tuikit.atomicxcore.api.live.Role.GENERAL_USER, roomId, microphoneStatus, allowOpenMicrophone, cameraStatus, allowOpenCamera, suspendStatus);
                RegionInfo region = new RegionInfo(seatFullInfo.x, seatFullInfo.y, seatFullInfo.width,
                        seatFullInfo.height, seatFullInfo.zorder);
                // Built from empty defaults, then filled through setters with the seat's index,
                // lock flag, user and region.
                SeatInfo seatInfo = new SeatInfo(0, false, new io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo(), new io.trtc.tuikit.atomicxcore.api.live.RegionInfo());
                seatInfo.setIndex(seatFullInfo.seatIndex);
                seatInfo.setLocked(seatFullInfo.isSeatLocked);
                seatInfo.setUserInfo(userInfo);
                seatInfo.setRegion(region);
                seats.add(seatInfo);
            }
        } while (!seatListFlow.compareAndSet(expectedSeats, seats));
        // Nothing more to do while the local user is still on a seat
        for (Object item : list) {
            // getSelfInfo is queried per entry. An empty list never returns here, so the AV
            // statistics list is cleared.
            if (Intrinsics.areEqual(((TUIRoomDefine.SeatFullInfo) item).userId, TUIRoomEngine.getSelfInfo().userId)) {
                return;
            }
        }
        // The AV statistics list is emptied only when no entry belongs to the local user.
        MutableStateFlow avStatisticsFlow = this.avStatisticsFlow;
        Object expectedStatistics;
        do {
            expectedStatistics = avStatisticsFlow.getValue();
        } while (!avStatisticsFlow.compareAndSet(expectedStatistics, CollectionsKt.emptyList()));
    }

    /**
     * Asks the engine for the room's seat layout by sending the JSON
     * {"api":"querySeatLayout","params":{"roomId":liveId}} to callExperimentalAPI and parsing a
     * String return value with LiveDataConverter.parseLiveCanvas. A non-String return or an
     * exception from the call yields null after logging. The callback argument is only logged by
     * onQuerySeatLayoutResponse, so a layout that arrives only through it never reaches
     * canvasFlow.
     */
    public final LiveCanvas querySeatLayout() {
        try {
            JSONObject request = new JSONObject();
            JSONObject params = new JSONObject();
            params.put("roomId", this.liveId);
            request.put("api", "querySeatLayout");
            request.put("params", params);
            try {
                Object response = this.roomEngine.callExperimentalAPI(request.toString(),
                        jsonResponse -> onQuerySeatLayoutResponse(this, jsonResponse));
                TuikitLogger tuikitLogger = this.logger;
                StringBuilder sb = new StringBuilder("callExperimentalAPI querySeatLayout response: ");
                sb.append(response);
                tuikitLogger.logWithLevel(0, sb.toString());
                // Only a String return value is parsed; any other type, including null, falls
                // through to the null return.
                if (response instanceof String) {
                    return LiveDataConverter.parseLiveCanvas((String) response);
                }
            } catch (Exception e) {
                TuikitLogger tuikitLogger = this.logger;
                StringBuilder sb = new StringBuilder("callExperimentalAPI querySeatLayout failed, ");
                sb.append(e.getMessage());
                tuikitLogger.logWithLevel(2, sb.toString());
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Receives the experimental API callback and only logs the response. It uses the same prefix
     * as the synchronous log line in querySeatLayout, so one query may produce two entries that
     * look alike.
     */
    public static final void onQuerySeatLayoutResponse(LiveSeatStoreImpl owner, String response) {
        TuikitLogger tuikitLogger = owner.logger;
        StringBuilder sb = new StringBuilder("callExperimentalAPI querySeatLayout response: ");
        sb.append(response);
        tuikitLogger.logWithLevel(0, sb.toString());
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final LiveSeatState getLiveSeatState() {
        return this.seatState;
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void lockSeat(final int seatIndex, final CompletionHandler handler) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: lockSeat called with seatIndex=");
        sb.append(seatIndex);
        tuikitLogger.logWithLevel(0, sb.toString());
        TUIRoomDefine.SeatLockParams seatLockParams = new TUIRoomDefine.SeatLockParams();
        seatLockParams.lockSeat = true;
        // lockSeat and unlockSeat differ only in this flag; both go through lockSeatByAdmin.
        this.roomEngine.lockSeatByAdmin(seatIndex, seatLockParams, new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void unlockSeat(int seatIndex, final CompletionHandler handler) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: unlockSeat called with seatIndex=");
        sb.append(seatIndex);
        tuikitLogger.logWithLevel(0, sb.toString());
        TUIRoomDefine.SeatLockParams seatLockParams = new TUIRoomDefine.SeatLockParams();
        seatLockParams.lockSeat = false;
        this.roomEngine.lockSeatByAdmin(seatIndex, seatLockParams, new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void takeSeat(int seatIndex, final CompletionHandler handler) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: takeSeat called with seatIndex=");
        sb.append(seatIndex);
        tuikitLogger.logWithLevel(0, sb.toString());
        // The second argument, 60, is passed to the engine as the request timeout; when the engine
        // reports a timeout, TakeSeatCallback fails the handler with "takeSeat timeout".
        this.roomEngine.takeSeat(seatIndex, 60, new TakeSeatCallback(this, handler));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void leaveSeat(CompletionHandler handler) {
        TranscriberLog.log(this.logger, "API: leaveSeat called", "message", 0, "API: leaveSeat called");
        this.roomEngine.leaveSeat(new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void kickUserOutOfSeat(String userID, CompletionHandler handler) {
        GiftLogger.log("API: kickUserOutOfSeat called with userID=", userID, this.logger, "message", 0);
        // The seat index is passed as -1, and the user is named only by userID.
        this.roomEngine.kickUserOffSeatByAdmin(-1, userID, new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void openRemoteCamera(String userID, DeviceControlPolicy policy, CompletionHandler handler) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: openRemoteCamera called with userID=");
        sb.append(userID);
        sb.append(", policy=");
        sb.append(policy);
        tuikitLogger.logWithLevel(0, sb.toString());
        // Only UNLOCK_ONLY leads to an engine call; any other policy returns right after the log
        // line.
        if (policy != DeviceControlPolicy.UNLOCK_ONLY) {
            return;
        }
        // A null result is treated as the user not being seated, and the handler, if set, gets the
        // FAILED code with "user not find".
        SeatInfo seatInfo = SeatUtils.findSeatByUserId(this, userID);
        if (seatInfo == null) {
            GiftLogger.log("Response: openRemoteCamera failed, user not find:", userID, this.logger, "message", 2);
            if (handler != null) {
                handler.onFailure(TUICommonDefine.Error.FAILED.getValue(), "user not find");
                return;
            }
            return;
        }
        TUIRoomDefine.SeatLockParams seatLockParams = new TUIRoomDefine.SeatLockParams();
        seatLockParams.lockVideo = false;
        // The audio lock is carried over from the seat's current allowance, so unlocking video
        // leaves audio as it is. For a user whose microphone was closed by the admin,
        // allowOpenMicrophone is false, so lockAudio stays true.
        seatLockParams.lockAudio = !seatInfo.getUserInfo().getAllowOpenMicrophone();
        this.roomEngine.lockSeatByAdmin(seatInfo.getIndex(), seatLockParams, new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void closeRemoteCamera(String userID, CompletionHandler handler) {
        GiftLogger.log("API: closeRemoteCamera called with userID=", userID, this.logger, "message", 0);
        SeatInfo seatInfo = SeatUtils.findSeatByUserId(this, userID);
        if (seatInfo == null) {
            GiftLogger.log("Response: closeRemoteCamera failed, user not find:", userID, this.logger, "message", 2);
            if (handler != null) {
                handler.onFailure(TUICommonDefine.Error.FAILED.getValue(), "user not find");
                return;
            }
            return;
        }
        TUIRoomDefine.SeatLockParams seatLockParams = new TUIRoomDefine.SeatLockParams();
        seatLockParams.lockVideo = true;
        // Same carry-over as in openRemoteCamera: video is locked, and audio keeps its current
        // lock state.
        seatLockParams.lockAudio = !seatInfo.getUserInfo().getAllowOpenMicrophone();
        this.roomEngine.lockSeatByAdmin(seatInfo.getIndex(), seatLockParams, new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void moveUserToSeat(final String userID, final int targetIndex, MoveSeatPolicy policy, final CompletionHandler handler) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: moveUserToSeat called with userID=");
        sb.append(userID);
        sb.append(", targetIndex=");
        sb.append(targetIndex);
        sb.append(", policy=");
        sb.append(policy);
        tuikitLogger.logWithLevel(0, sb.toString());
        // Moving oneself uses moveToSeat, which takes no policy, so the policy argument is ignored
        // on this path.
        if (Intrinsics.areEqual(userID, TUIRoomEngine.getSelfInfo().userId)) {
            this.roomEngine.moveToSeat(targetIndex, new ActionCallbackAdapter(handler, null, null, 6));
            return;
        }
        // A null policy defaults to ABORT_WHEN_OCCUPIED before it is mapped to the engine's enum
        // value of the same name.
        if (policy == null) {
            policy = MoveSeatPolicy.ABORT_WHEN_OCCUPIED;
        }
        TUIRoomDefine.MoveSeatPolicy roomMoveSeatPolicy;
        switch (policy) {
            case ABORT_WHEN_OCCUPIED:
                roomMoveSeatPolicy = TUIRoomDefine.MoveSeatPolicy.ABORT_WHEN_OCCUPIED;
                break;
            case FORCE_REPLACE:
                roomMoveSeatPolicy = TUIRoomDefine.MoveSeatPolicy.FORCE_REPLACE;
                break;
            case SWAP_POSITION:
                roomMoveSeatPolicy = TUIRoomDefine.MoveSeatPolicy.SWAP_POSITION;
                break;
            default:
                // Reached only by an API policy value with no engine counterpart.
                throw new NoWhenBranchMatchedException();
        }
        this.roomEngine.moveUserToSeatByAdmin(userID, targetIndex, roomMoveSeatPolicy, new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void closeRemoteMicrophone(String userID, CompletionHandler handler) {
        GiftLogger.log("API: closeRemoteMicrophone called with userID=", userID, this.logger, "message", 0);
        SeatInfo seatInfo = SeatUtils.findSeatByUserId(this, userID);
        if (seatInfo == null) {
            // The missing-seat case is logged twice here: once as the failure and once as the
            // response sent to the handler.
            GiftLogger.log("closeRemoteMicrophone failed, user not find:", userID, this.logger, "message", 2);
            TuikitLogger tuikitLogger = this.logger;
            TUICommonDefine.Error error = TUICommonDefine.Error.FAILED;
            StringBuilder sb = new StringBuilder("Response: closeRemoteMicrophone onFailure with code=");
            sb.append(error.getValue());
            sb.append(", message=user not find");
            tuikitLogger.logWithLevel(0, sb.toString());
            if (handler != null) {
                handler.onFailure(error.getValue(), "user not find");
                return;
            }
            return;
        }
        TUIRoomDefine.SeatLockParams seatLockParams = new TUIRoomDefine.SeatLockParams();
        seatLockParams.lockAudio = true;
        // The video lock follows the camera allowance, so closing the microphone leaves video as
        // it is.
        seatLockParams.lockVideo = !seatInfo.getUserInfo().getAllowOpenCamera();
        this.roomEngine.lockSeatByAdmin(seatInfo.getIndex(), seatLockParams, new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void muteMicrophone() {
        TranscriberLog.log(this.logger, "API: muteMicrophone called", "message", 0, "API: muteMicrophone called");
        // Takes no handler and reports no result, whereas unmuteMicrophone reports through its
        // handler.
        this.roomEngine.muteLocalAudio();
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void unmuteMicrophone(CompletionHandler handler) {
        TranscriberLog.log(this.logger, "API: unmuteMicrophone called", "message", 0, "API: unmuteMicrophone called");
        this.roomEngine.unmuteLocalAudio(new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void openRemoteMicrophone(String userID, DeviceControlPolicy policy, CompletionHandler handler) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: openRemoteMicrophone called with userID=");
        sb.append(userID);
        sb.append(", policy=");
        sb.append(policy);
        tuikitLogger.logWithLevel(0, sb.toString());
        // As in openRemoteCamera, only UNLOCK_ONLY continues.
        if (policy != DeviceControlPolicy.UNLOCK_ONLY) {
            return;
        }
        SeatInfo seatInfo = SeatUtils.findSeatByUserId(this, userID);
        if (seatInfo == null) {
            GiftLogger.log("Response: openRemoteMicrophone failed, user not find:", userID, this.logger, "message", 2);
            if (handler != null) {
                handler.onFailure(TUICommonDefine.Error.FAILED.getValue(), "user not find");
                return;
            }
            return;
        }
        TUIRoomDefine.SeatLockParams seatLockParams = new TUIRoomDefine.SeatLockParams();
        seatLockParams.lockAudio = false;
        // Mirror of closeRemoteMicrophone: audio is unlocked, and the video lock is carried over
        // from allowOpenCamera.
        seatLockParams.lockVideo = !seatInfo.getUserInfo().getAllowOpenCamera();
        this.roomEngine.lockSeatByAdmin(seatInfo.getIndex(), seatLockParams, new ActionCallbackAdapter(handler, null, null, 6));
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void addLiveSeatEventListener(LiveSeatListener listener) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: addLiveSeatEventListener called with listener=");
        sb.append(listener);
        tuikitLogger.logWithLevel(0, sb.toString());
        this.listeners.register(listener);
    }

    @Override // io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
    public final void removeLiveSeatEventListener(LiveSeatListener listener) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: removeLiveSeatEventListener called with listener=");
        sb.append(listener);
        tuikitLogger.logWithLevel(0, sb.toString());
        this.listeners.unregister(listener);
    }

    @Override // io.trtc.tuikit.atomicxcore.impl.live.LiveStateListener
    public final void onLiveInfoChanged(LiveInfo liveInfo) {
        TuikitLogger tuikitLogger = this.logger;
        StringBuilder sb = new StringBuilder("API: afterEnterRoom called with liveInfo=");
        sb.append(liveInfo);
        tuikitLogger.logWithLevel(0, sb.toString());
        this.liveInfo = liveInfo;
        List<TUIRoomDefine.SeatFullInfo> list = this.roomEngine.querySeatList();
        Intrinsics.checkNotNull(list);
        updateSeatList(list);
    }

    @Override // io.trtc.tuikit.atomicxcore.impl.live.LiveStateListener
    public final void onLiveStarted(String liveID) {
        GiftLogger.log("API: beforeEnterRoom called with liveID=", liveID, this.logger, "message", 0);
        this.roomEngine.addObserver(this.seatObserver);
        this.roomEngine.getTRTCCloud().addListener(this.trtcListener);
    }

    @Override // io.trtc.tuikit.atomicxcore.impl.live.LiveStateListener
    public final void onLiveEnded(String liveID) {
        GiftLogger.log("API: leaveRoom called with liveID=", liveID, this.logger, "message", 0);
        // Drop listener references that have already been cleared
        CollectionsKt.removeAll(this.listeners.refs, WeakRefClearedPredicateOne.INSTANCE);
        this.roomEngine.removeObserver(this.seatObserver);
        this.roomEngine.getTRTCCloud().removeListener(this.trtcListener);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
