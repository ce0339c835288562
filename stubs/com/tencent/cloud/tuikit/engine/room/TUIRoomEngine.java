// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media. Login
// succeeds with the user given; rooms, seats, users and metadata live in this process only;
// camera and microphone report that no device is present; callbacks arrive on the main thread.
// Another user's engine (member) may share a room with this one: messages, seats and seat requests
// pass between the engines in one room.
package com.tencent.cloud.tuikit.engine.room;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.common.ContextProvider;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.extension.TUIRoomDeviceManager;
import com.tencent.cloud.tuikit.engine.extension.TUISongListManager;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIRoomEngine extends DeprecatedRoomEngineAPI {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TUIRoomEngineImpl sInstance;
    private static TUIRoomDefine.LoginUserInfo sSelf = new TUIRoomDefine.LoginUserInfo();
    private static int sRequestSeq;
    private static final HashMap<String, List<TUIRoomEngine>> ROOMS = new HashMap<>();
    private static final HashMap<String, Object[]> PENDING = new HashMap<>();

    private final List<TUIRoomObserver> mObservers = new CopyOnWriteArrayList<>();
    private final HashMap<TUICommonDefine.ExtensionType, Object> mExtensions = new HashMap<>();
    private final HashMap<String, String> mMetadata = new HashMap<>();
    private List<TUIRoomDefine.SeatFullInfo> mSeats = new ArrayList<>();
    private final HashMap<String, Boolean> mMessageDisabled = new HashMap<>();
    private TUIRoomDefine.RoomInfo mRoom;
    private TUIRoomDeviceManager mDeviceManager;
    private TXBeautyManager mBeautyManager;
    private TUIRoomDefine.LoginUserInfo mUser;

    protected TUIRoomEngine() {
    }

    /** Stand-in plumbing: another user's engine in this process (that user's device). */
    public static TUIRoomEngine member(String userId) {
        TUIRoomEngine engine = new TUIRoomEngineImpl();
        engine.mUser = new TUIRoomDefine.LoginUserInfo();
        engine.mUser.userId = userId;
        engine.mUser.userName = userId;
        return engine;
    }

    /** Stand-in plumbing: the engine of the user who is in a room, or null. */
    public static TUIRoomEngine engineOf(String userId) {
        synchronized (ROOMS) {
            for (List<TUIRoomEngine> members : ROOMS.values()) {
                for (TUIRoomEngine engine : members) {
                    if (engine.self().userId.equals(userId)) {
                        return engine;
                    }
                }
            }
        }
        return null;
    }

    /** Stand-in plumbing: this engine's user as a user of its room. */
    public TUIRoomDefine.UserInfo roomUser() {
        return me();
    }

    private TUIRoomDefine.LoginUserInfo self() {
        return mUser != null ? mUser : sSelf;
    }

    private TUIRoomDefine.UserInfo me() {
        TUIRoomDefine.UserInfo user = new TUIRoomDefine.UserInfo();
        user.userId = self().userId;
        user.userName = self().userName;
        user.avatarUrl = self().avatarUrl;
        user.userRole = mRoom != null && self().userId.equals(mRoom.ownerId) ? TUIRoomDefine.Role.ROOM_OWNER
                : TUIRoomDefine.Role.GENERAL_USER;
        return user;
    }

    /** The other engines in this engine's room. */
    private List<TUIRoomEngine> others() {
        List<TUIRoomEngine> others = new ArrayList<>();
        synchronized (ROOMS) {
            List<TUIRoomEngine> members = mRoom == null ? null : ROOMS.get(mRoom.roomId);
            if (members != null) {
                others.addAll(members);
            }
        }
        others.remove(this);
        return others;
    }

    public static synchronized TUIRoomEngine sharedInstance() {
        if (sInstance == null) {
            sInstance = new TUIRoomEngineImpl();
        }
        return sInstance;
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig,
            TUIRoomDefine.ActionCallback callback) {
        ContextProvider.setApplicationContext(context);
        TUIRoomDefine.LoginUserInfo self = new TUIRoomDefine.LoginUserInfo();
        self.userId = userId == null ? "" : userId;
        self.userName = self.userId;
        sSelf = self;
        succeed(callback);
    }

    public static void logout(TUIRoomDefine.ActionCallback callback) {
        sSelf = new TUIRoomDefine.LoginUserInfo();
        succeed(callback);
    }

    public static TUIRoomDefine.LoginUserInfo getSelfInfo() {
        return sSelf;
    }

    public static void setSelfInfo(String userName, String avatarUrl, TUIRoomDefine.ActionCallback callback) {
        sSelf.userName = userName == null ? "" : userName;
        sSelf.avatarUrl = avatarUrl == null ? "" : avatarUrl;
        succeed(callback);
    }

    // ---- observers and extensions

    public void addObserver(TUIRoomObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(TUIRoomObserver observer) {
        mObservers.remove(observer);
    }

    public Object getExtension(TUICommonDefine.ExtensionType type) {
        synchronized (mExtensions) {
            Object extension = mExtensions.get(type);
            if (extension == null) {
                switch (type) {
                    case LIVE_LIST_MANAGER:
                        extension = new TUILiveListManager();
                        break;
                    case LIVE_CONNECTION_MANAGER:
                        extension = new TUILiveConnectionManager();
                        break;
                    case LIVE_BATTLE_MANAGER:
                        extension = new TUILiveBattleManager(this);
                        break;
                    case LIVE_GIFT_MANAGER:
                        extension = new TUILiveGiftManager();
                        break;
                    case CONFERENCE_LIST_MANAGER:
                        extension = new TUIConferenceListManager();
                        break;
                    case CONFERENCE_INVITATION_MANAGER:
                        extension = new TUIConferenceInvitationManager();
                        break;
                    case DEVICE_MANAGER:
                        extension = getMediaDeviceManager();
                        break;
                    case SONG_LIST_MANAGER:
                        extension = new TUISongListManager();
                        break;
                    default:
                        return null;
                }
                mExtensions.put(type, extension);
            }
            return extension;
        }
    }

    public TUILiveConnectionManager getLiveConnectionManager() {
        return (TUILiveConnectionManager) getExtension(TUICommonDefine.ExtensionType.LIVE_CONNECTION_MANAGER);
    }

    public TUILiveBattleManager getLiveBattleManager() {
        return (TUILiveBattleManager) getExtension(TUICommonDefine.ExtensionType.LIVE_BATTLE_MANAGER);
    }

    public synchronized TUIRoomDeviceManager getMediaDeviceManager() {
        if (mDeviceManager == null) {
            mDeviceManager = new TUIRoomDeviceManager();
        }
        return mDeviceManager;
    }

    public TRTCCloud getTRTCCloud() {
        return TRTCCloud.sharedInstance(ContextProvider.getApplicationContext());
    }

    @Override
    public synchronized TXBeautyManager getBeautyManager() {
        if (mBeautyManager == null) {
            mBeautyManager = new TXBeautyManager();
        }
        return mBeautyManager;
    }

    // ---- the local room (entered through TUILiveListManager.startLive/joinLive)

    /** Stand-in plumbing: the room this process is in, or null. */
    public TUIRoomDefine.RoomInfo currentRoom() {
        return mRoom;
    }

    /** Stand-in plumbing: enters {@code room} locally with {@code seatCount} empty seats. */
    public void enterLocalRoom(TUIRoomDefine.RoomInfo room, int seatCount) {
        exitLocalRoom();
        mRoom = room;
        mMetadata.clear();
        mMessageDisabled.clear();
        mSeats = new ArrayList<>();
        List<TUIRoomEngine> others = others();
        synchronized (ROOMS) {
            ROOMS.computeIfAbsent(room.roomId, id -> new ArrayList<>()).add(this);
        }
        if (!others.isEmpty()) { // the room is open on another engine: its seats are this one's too
            mSeats = others.get(0).mSeats;
            tellOthers(others, true);
            return;
        }
        synchronized (mSeats) {
            mSeats.clear();
            for (int i = 0; i < Math.max(seatCount, 1); i++) {
                TUIRoomDefine.SeatFullInfo seat = new TUIRoomDefine.SeatFullInfo();
                seat.roomId = room.roomId;
                seat.seatIndex = i;
                mSeats.add(seat);
            }
        }
    }

    /** Stand-in plumbing: leaves the local room. */
    public void exitLocalRoom() {
        if (mRoom != null) {
            List<TUIRoomEngine> others = others();
            if (!others.isEmpty()) {
                releaseSeatOf(self().userId);
                tellOthers(others, false);
            }
            synchronized (ROOMS) {
                List<TUIRoomEngine> members = ROOMS.get(mRoom.roomId);
                if (members != null) {
                    members.remove(this);
                }
            }
        }
        mRoom = null;
        mSeats = new ArrayList<>();
    }

    /** Tells the other engines in the room that this user came in or left, and how many are now in it. */
    private void tellOthers(List<TUIRoomEngine> others, boolean entered) {
        String roomId = mRoom.roomId;
        TUIRoomDefine.UserInfo user = me();
        int count = others.size() + (entered ? 1 : 0);
        post(() -> {
            for (TUIRoomEngine other : others) {
                for (TUIRoomObserver observer : other.mObservers) {
                    if (entered) {
                        observer.onRemoteUserEnterRoom(roomId, user);
                    } else {
                        observer.onRemoteUserLeaveRoom(roomId, user);
                    }
                    observer.onRoomUserCountChanged(roomId, count);
                }
            }
        });
    }

    public List<TUIRoomDefine.SeatFullInfo> querySeatList() {
        synchronized (mSeats) {
            return new ArrayList<>(mSeats);
        }
    }

    public void getUserList(long nextSequence, TUIRoomDefine.GetUserListCallback callback) {
        TUIRoomDefine.UserListResult result = new TUIRoomDefine.UserListResult();
        if (mRoom != null) {
            result.userInfoList.add(me());
            for (TUIRoomEngine other : others()) {
                result.userInfoList.add(other.me());
            }
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void getBannedUserList(TUIRoomDefine.GetUserListCallback callback) {
        TUIRoomDefine.UserListResult result = new TUIRoomDefine.UserListResult();
        post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void changeUserRole(String userId, TUIRoomDefine.Role role, TUIRoomDefine.ActionCallback callback) {
        succeedInRoom(callback);
    }

    /** Puts the user out of the room: the user's engine is told and leaves it, and the others hear of the leaving. */
    public void kickRemoteUserOutOfRoom(String userId, TUIRoomDefine.ActionCallback callback) {
        if (mRoom == null) {
            failNotInRoom(callback);
            return;
        }
        String roomId = mRoom.roomId;
        for (TUIRoomEngine other : others()) {
            if (other.self().userId.equals(userId)) {
                post(() -> {
                    for (TUIRoomObserver observer : new ArrayList<>(other.mObservers)) {
                        observer.onKickedOutOfRoom(roomId, TUIRoomDefine.KickedOutOfRoomReason.BY_ADMIN, "");
                    }
                    other.exitLocalRoom();
                });
            }
        }
        succeed(callback);
    }

    public void disableSendingMessageByAdmin(String userId, boolean isDisable, TUIRoomDefine.ActionCallback callback) {
        if (mRoom == null) {
            failNotInRoom(callback);
            return;
        }
        mMessageDisabled.put(userId, isDisable);
        String roomId = mRoom.roomId;
        List<TUIRoomEngine> engines = others();
        engines.add(0, this);
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (TUIRoomEngine engine : engines) {
                for (TUIRoomObserver observer : engine.mObservers) {
                    observer.onSendMessageForUserDisableChanged(roomId, userId, isDisable);
                }
            }
        });
    }

    public void getRoomMetadata(List<String> keys, TUIRoomDefine.GetRoomMetadataCallback callback) {
        HashMap<String, String> result = new HashMap<>();
        for (String key : keys == null ? mMetadata.keySet() : keys) {
            if (mMetadata.containsKey(key)) {
                result.put(key, mMetadata.get(key));
            }
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void setRoomMetadataByAdmin(HashMap<String, String> metadata, TUIRoomDefine.ActionCallback callback) {
        if (metadata != null) {
            mMetadata.putAll(metadata);
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            if (metadata != null) {
                for (java.util.Map.Entry<String, String> entry : metadata.entrySet()) {
                    for (TUIRoomObserver observer : mObservers) {
                        observer.onRoomMetadataChanged(entry.getKey(), entry.getValue());
                    }
                }
            }
        });
    }

    // ---- seats

    /**
     * Takes a free seat at once, unless the room's owner is on another engine: then the request goes to the
     * owner, whose answer (responseRemoteRequest) seats this user or not.
     */
    public TUIRoomDefine.Request takeSeat(int seatIndex, int timeout, TUIRoomDefine.RequestCallback callback) {
        TUIRoomDefine.Request request = seatRequest(TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT, self().userId);
        String requestId = request.requestId;
        String userId = self().userId;
        for (TUIRoomEngine owner : others()) {
            if (owner.self().userId.equals(mRoom.ownerId)) {
                request.userName = self().userName;
                synchronized (PENDING) {
                    PENDING.put(requestId, new Object[]{this, request, callback, seatIndex});
                }
                post(() -> {
                    for (TUIRoomObserver observer : owner.mObservers) {
                        observer.onRequestReceived(request);
                    }
                });
                return request;
            }
        }
        TUIRoomDefine.SeatFullInfo seat = occupySeat(seatIndex, userId, self().userName, self().avatarUrl);
        post(() -> {
            if (callback == null) {
                return;
            }
            if (seat == null) {
                callback.onError(requestId, userId, TUICommonDefine.Error.FAILED, "no free seat");
            } else {
                callback.onAccepted(requestId, userId);
            }
        });
        return request;
    }

    /** Invites a user to a seat; the invitee is not in this process, so the request stays open. */
    public TUIRoomDefine.Request takeUserOnSeatByAdmin(int seatIndex, String userId, int timeout,
            TUIRoomDefine.RequestCallback callback) {
        return seatRequest(TUIRoomDefine.RequestAction.INVITE_TO_TAKE_SEAT, userId);
    }

    /** Applications come from other users' devices; this engine hosts only its own user, so there are none. */
    public void getSeatApplicationList(TUIRoomDefine.RequestListCallback callback) {
        post(() -> {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
        });
    }

    private TUIRoomDefine.Request seatRequest(TUIRoomDefine.RequestAction action, String userId) {
        TUIRoomDefine.Request request = new TUIRoomDefine.Request();
        request.requestId = nextRequestId();
        request.requestAction = action;
        request.userId = userId;
        request.timestamp = System.currentTimeMillis();
        request.fromUser = me();
        return request;
    }

    public void leaveSeat(TUIRoomDefine.ActionCallback callback) {
        releaseSeatOf(self().userId);
        succeed(callback);
    }

    public void moveToSeat(int targetSeatIndex, TUIRoomDefine.ActionCallback callback) {
        moveUser(self().userId, targetSeatIndex, TUIRoomDefine.MoveSeatPolicy.ABORT_WHEN_OCCUPIED, callback);
    }

    public void moveUserToSeatByAdmin(String userId, int targetSeatIndex, TUIRoomDefine.MoveSeatPolicy policy,
            TUIRoomDefine.ActionCallback callback) {
        moveUser(userId, targetSeatIndex, policy, callback);
    }

    public void kickUserOffSeatByAdmin(int seatIndex, String userId, TUIRoomDefine.ActionCallback callback) {
        releaseSeatOf(userId);
        succeed(callback);
    }

    public void lockSeatByAdmin(int seatIndex, TUIRoomDefine.SeatLockParams params, TUIRoomDefine.ActionCallback callback) {
        synchronized (mSeats) {
            if (seatIndex >= 0 && seatIndex < mSeats.size() && params != null) {
                TUIRoomDefine.SeatFullInfo seat = mSeats.get(seatIndex);
                seat.isSeatLocked = params.lockSeat;
                seat.isAudioLocked = params.lockAudio;
                seat.isVideoLocked = params.lockVideo;
            }
        }
        notifySeats(new ArrayList<>(), new ArrayList<>());
        succeed(callback);
    }

    /** Answers a seat request of another engine's user: agreed, that user takes the seat asked for. */
    public void responseRemoteRequest(String requestId, boolean agree, TUIRoomDefine.ActionCallback callback) {
        Object[] pending;
        synchronized (PENDING) {
            pending = PENDING.remove(requestId);
        }
        if (pending == null) {
            succeed(callback);
            return;
        }
        TUIRoomEngine guest = (TUIRoomEngine) pending[0];
        TUIRoomDefine.Request request = (TUIRoomDefine.Request) pending[1];
        TUIRoomDefine.RequestCallback answer = (TUIRoomDefine.RequestCallback) pending[2];
        TUIRoomDefine.SeatFullInfo seat = agree ? guest.occupySeat((Integer) pending[3], request.userId,
                guest.self().userName, guest.self().avatarUrl) : null;
        if (agree && seat == null) {
            fail(callback, TUICommonDefine.Error.FAILED, "no free seat");
            return;
        }
        succeed(callback);
        post(() -> {
            if (answer == null) {
                return;
            }
            if (agree) {
                answer.onAccepted(requestId, request.userId);
            } else {
                answer.onRejected(requestId, request.userId, "");
            }
        });
    }

    public void cancelRequest(String requestId, TUIRoomDefine.ActionCallback callback) {
        synchronized (PENDING) {
            PENDING.remove(requestId);
        }
        succeed(callback);
    }

    // ---- devices and messages of others (by admins)

    /**
     * Asks a user to open a device; the room's only user is this one, who accepts at once. A user who is not in
     * the room is an error.
     */
    public TUIRoomDefine.Request openRemoteDeviceByAdmin(String userId, TUIRoomDefine.MediaDevice device, int timeout,
            TUIRoomDefine.RequestCallback callback) {
        TUIRoomDefine.Request request = deviceRequest(device, true);
        answerDeviceRequest(request, userId, callback);
        return request;
    }

    /** Asks the admins to let this user open a device; this user owns the local room, so it is granted. */
    public TUIRoomDefine.Request applyToAdminToOpenLocalDevice(TUIRoomDefine.MediaDevice device, int timeout,
            TUIRoomDefine.RequestCallback callback) {
        TUIRoomDefine.Request request = deviceRequest(device, false);
        answerDeviceRequest(request, self().userId, callback);
        return request;
    }

    private TUIRoomDefine.Request deviceRequest(TUIRoomDefine.MediaDevice device, boolean byAdmin) {
        TUIRoomDefine.Request request = new TUIRoomDefine.Request();
        request.requestId = nextRequestId();
        request.timestamp = System.currentTimeMillis();
        request.fromUser = me();
        switch (device) {
            case CAMERA:
                request.requestAction = byAdmin ? TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA
                        : TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA;
                break;
            case MICROPHONE:
                request.requestAction = byAdmin ? TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE
                        : TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE;
                break;
            default:
                request.requestAction = byAdmin ? TUIRoomDefine.RequestAction.REQUEST_TO_START_SCREEN_SHARE
                        : TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_SCREEN_SHARE;
                break;
        }
        return request;
    }

    private void answerDeviceRequest(TUIRoomDefine.Request request, String userId, TUIRoomDefine.RequestCallback callback) {
        boolean present = mRoom != null && self().userId.equals(userId);
        post(() -> {
            if (callback == null) {
                return;
            }
            if (present) {
                callback.onAccepted(request.requestId, userId);
            } else {
                callback.onError(request.requestId, userId, TUICommonDefine.Error.FAILED, "user not in room: " + userId);
            }
        });
    }

    public void closeRemoteDeviceByAdmin(String userId, TUIRoomDefine.MediaDevice device, TUIRoomDefine.ActionCallback callback) {
        succeedInRoom(callback);
    }

    public void disableDeviceForAllUserByAdmin(TUIRoomDefine.MediaDevice device, boolean isDisable,
            TUIRoomDefine.ActionCallback callback) {
        if (mRoom == null) {
            failNotInRoom(callback);
            return;
        }
        switch (device) {
            case CAMERA:
                mRoom.isCameraDisableForAllUser = isDisable;
                break;
            case MICROPHONE:
                mRoom.isMicrophoneDisableForAllUser = isDisable;
                break;
            default:
                mRoom.isScreenShareDisableForAllUser = isDisable;
                break;
        }
        succeed(callback);
    }

    public void disableSendingMessageForAllUser(boolean isDisable, TUIRoomDefine.ActionCallback callback) {
        if (mRoom == null) {
            failNotInRoom(callback);
            return;
        }
        mRoom.isMessageDisableForAllUser = isDisable;
        String roomId = mRoom.roomId;
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (TUIRoomObserver observer : mObservers) {
                observer.onSendMessageForAllUserDisableChanged(roomId, isDisable);
            }
        });
    }

    private TUIRoomDefine.SeatFullInfo occupySeat(int seatIndex, String userId, String userName, String avatar) {
        TUIRoomDefine.SeatFullInfo taken = null;
        synchronized (mSeats) {
            for (TUIRoomDefine.SeatFullInfo seat : mSeats) {
                if (userId.equals(seat.userId)) {
                    return seat;
                }
            }
            for (TUIRoomDefine.SeatFullInfo seat : mSeats) {
                boolean free = seat.userId == null || seat.userId.isEmpty();
                if (free && !seat.isSeatLocked && (seatIndex < 0 || seat.seatIndex == seatIndex)) {
                    taken = seat;
                    break;
                }
            }
            if (taken == null) {
                return null;
            }
            taken.userId = userId;
            taken.userName = userName;
            taken.userAvatar = avatar;
        }
        List<TUIRoomDefine.SeatFullInfo> seated = new ArrayList<>();
        seated.add(taken);
        notifySeats(seated, new ArrayList<>());
        return taken;
    }

    private void releaseSeatOf(String userId) {
        List<TUIRoomDefine.SeatFullInfo> left = new ArrayList<>();
        synchronized (mSeats) {
            for (TUIRoomDefine.SeatFullInfo seat : mSeats) {
                if (userId != null && userId.equals(seat.userId)) {
                    TUIRoomDefine.SeatFullInfo old = copy(seat);
                    left.add(old);
                    seat.userId = "";
                    seat.userName = "";
                    seat.userAvatar = "";
                }
            }
        }
        if (!left.isEmpty()) {
            notifySeats(new ArrayList<>(), left);
        }
    }

    private void moveUser(String userId, int target, TUIRoomDefine.MoveSeatPolicy policy,
            TUIRoomDefine.ActionCallback callback) {
        boolean moved = false;
        synchronized (mSeats) {
            TUIRoomDefine.SeatFullInfo from = null;
            for (TUIRoomDefine.SeatFullInfo seat : mSeats) {
                if (userId != null && userId.equals(seat.userId)) {
                    from = seat;
                }
            }
            if (from != null && target >= 0 && target < mSeats.size()) {
                TUIRoomDefine.SeatFullInfo to = mSeats.get(target);
                boolean occupied = to.userId != null && !to.userId.isEmpty();
                if (!occupied || policy != TUIRoomDefine.MoveSeatPolicy.ABORT_WHEN_OCCUPIED) {
                    String[] fromUser = {from.userId, from.userName, from.userAvatar};
                    if (policy == TUIRoomDefine.MoveSeatPolicy.SWAP_POSITION) {
                        from.userId = to.userId;
                        from.userName = to.userName;
                        from.userAvatar = to.userAvatar;
                    } else {
                        from.userId = "";
                        from.userName = "";
                        from.userAvatar = "";
                    }
                    to.userId = fromUser[0];
                    to.userName = fromUser[1];
                    to.userAvatar = fromUser[2];
                    moved = true;
                }
            }
        }
        if (moved) {
            notifySeats(new ArrayList<>(), new ArrayList<>());
            succeed(callback);
        } else {
            fail(callback, TUICommonDefine.Error.FAILED, "cannot move to seat " + target);
        }
    }

    private void notifySeats(List<TUIRoomDefine.SeatFullInfo> seated, List<TUIRoomDefine.SeatFullInfo> left) {
        List<TUIRoomDefine.SeatFullInfo> seats = querySeatList();
        String roomId = mRoom == null ? "" : mRoom.roomId;
        List<TUIRoomDefine.SeatInfo> seatList = toSeatInfo(seats);
        List<TUIRoomDefine.SeatInfo> seatedList = toSeatInfo(seated);
        List<TUIRoomDefine.SeatInfo> leftList = toSeatInfo(left);
        List<TUIRoomEngine> engines = others();
        engines.add(0, this);
        post(() -> {
            for (TUIRoomEngine engine : engines) {
                for (TUIRoomObserver observer : engine.mObservers) {
                    observer.onSeatListChanged(roomId, seats, seated, left);
                    observer.onSeatListChanged(seatList, seatedList, leftList);
                }
            }
        });
    }

    private static List<TUIRoomDefine.SeatInfo> toSeatInfo(List<TUIRoomDefine.SeatFullInfo> seats) {
        List<TUIRoomDefine.SeatInfo> list = new ArrayList<>();
        for (TUIRoomDefine.SeatFullInfo full : seats) {
            if (full.userId == null || full.userId.isEmpty()) {
                continue;
            }
            TUIRoomDefine.SeatInfo seat = new TUIRoomDefine.SeatInfo();
            seat.index = full.seatIndex;
            seat.userId = full.userId;
            seat.userName = full.userName;
            seat.avatarUrl = full.userAvatar;
            seat.isLocked = full.isSeatLocked;
            seat.isAudioLocked = full.isAudioLocked;
            seat.isVideoLocked = full.isVideoLocked;
            list.add(seat);
        }
        return list;
    }

    private static TUIRoomDefine.SeatFullInfo copy(TUIRoomDefine.SeatFullInfo seat) {
        TUIRoomDefine.SeatFullInfo copy = new TUIRoomDefine.SeatFullInfo();
        copy.roomId = seat.roomId;
        copy.seatIndex = seat.seatIndex;
        copy.isSeatLocked = seat.isSeatLocked;
        copy.userId = seat.userId;
        copy.userName = seat.userName;
        copy.userAvatar = seat.userAvatar;
        copy.userMicrophoneStatus = seat.userMicrophoneStatus;
        copy.userCameraStatus = seat.userCameraStatus;
        return copy;
    }

    // ---- media: there is no device, so opening one fails; closing always works

    public void openLocalCamera(boolean isFront, TUIRoomDefine.VideoQuality quality, TUIRoomDefine.ActionCallback callback) {
        fail(callback, TUICommonDefine.Error.CAMERA_DEVICE_EMPTY, "no camera");
    }

    public void closeLocalCamera() {
    }

    public void updateVideoQuality(TUIRoomDefine.VideoQuality quality) {
    }

    public void openLocalMicrophone(TUIRoomDefine.AudioQuality quality, TUIRoomDefine.ActionCallback callback) {
        fail(callback, TUICommonDefine.Error.MICROPHONE_DEVICE_EMPTY, "no microphone");
    }

    public void closeLocalMicrophone() {
    }

    public void muteLocalAudio() {
    }

    public void unmuteLocalAudio(TUIRoomDefine.ActionCallback callback) {
        fail(callback, TUICommonDefine.Error.MICROPHONE_DEVICE_EMPTY, "no microphone");
    }

    public void muteRemoteAudioStream(String userId, boolean isMute) {
    }

    public void setLocalVideoView(TUIVideoView view) {
    }

    public void setRemoteVideoView(String userId, TUIRoomDefine.VideoStreamType streamType, TUIVideoView view) {
    }

    public void startPlayRemoteVideo(String userId, TUIRoomDefine.VideoStreamType streamType,
            TUIRoomDefine.PlayCallback callback) {
        post(() -> {
            if (callback != null) {
                callback.onPlayError(userId, TUICommonDefine.Error.FAILED, "no media in this engine");
            }
        });
    }

    public void stopPlayRemoteVideo(String userId, TUIRoomDefine.VideoStreamType streamType) {
    }

    public void setLocalVideoMuteImage(Bitmap image) {
    }

    public void startScreenSharing() {
    }

    public void stopScreenSharing() {
    }

    // ---- messages: sent messages are stamped, confirmed and reach the other engines in the room (the sender
    // is not echoed its own)

    public void sendTextMessage(TUIRoomDefine.RoomTextMessage message, TUIRoomDefine.SendTextMessageCallback callback) {
        if (mRoom == null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(TUICommonDefine.Error.FAILED, "not in a room");
                }
            });
            return;
        }
        message.roomId = mRoom.roomId;
        message.sender = me();
        message.timestampInSecond = System.currentTimeMillis() / 1000;
        message.sequence = nextSeq();
        List<TUIRoomEngine> others = others();
        post(() -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
            for (TUIRoomEngine other : others) {
                for (TUIRoomObserver observer : other.mObservers) {
                    observer.onReceiveTextMessage(message);
                }
            }
        });
    }

    public void sendCustomMessage(TUIRoomDefine.RoomCustomMessage message,
            TUIRoomDefine.SendCustomMessageCallback callback) {
        if (mRoom == null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(TUICommonDefine.Error.FAILED, "not in a room");
                }
            });
            return;
        }
        message.roomId = mRoom.roomId;
        message.sender = me();
        message.timestampInSecond = System.currentTimeMillis() / 1000;
        message.sequence = nextSeq();
        List<TUIRoomEngine> others = others();
        post(() -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
            for (TUIRoomEngine other : others) {
                for (TUIRoomObserver observer : other.mObservers) {
                    observer.onReceiveCustomMessage(message);
                }
            }
        });
    }

    // ---- JSON entry points

    /** Experimental JSON calls are accepted and answered with no data. */
    public Object callExperimentalAPI(String jsonStr, TUIRoomDefine.ExperimentalAPIResponseCallback callback) {
        if (callback != null) {
            post(() -> callback.onResponse(""));
        }
        return null;
    }

    /**
     * The room-store JSON API: creating/joining enters a local room and answers
     * {"roomInfo":{"roomID":...}}; leaving/ending succeeds; getRoomInfo answers the local room; any other
     * api answers an error.
     */
    public void call(String api, String jsonParams, TUIRoomDefine.JsonAPIResponseCallback callback) {
        int code = 0;
        String message = "";
        String data = "";
        try {
            JSONObject params = jsonParams == null || jsonParams.isEmpty() ? new JSONObject() : new JSONObject(jsonParams);
            String roomId = params.optString("roomID", mRoom == null ? "" : mRoom.roomId);
            if (roomId.isEmpty() && mRoom != null) roomId = mRoom.roomId; // no room named: the one this engine is in
            switch (api == null ? "" : api) {
                case "roomStore.createAndJoinRoom":
                case "roomStore.joinRoom": {
                    TUIRoomDefine.RoomInfo room = null;
                    synchronized (ROOMS) { // the room another engine has open
                        List<TUIRoomEngine> members = ROOMS.get(roomId);
                        if (members != null && !members.isEmpty() && !api.endsWith("createAndJoinRoom")) {
                            room = members.get(0).mRoom;
                        }
                    }
                    if (room == null) {
                        room = new TUIRoomDefine.RoomInfo();
                        room.roomId = roomId;
                        room.ownerId = self().userId;
                        room.ownerName = self().userName;
                        room.ownerAvatarUrl = self().avatarUrl;
                        room.createTime = System.currentTimeMillis();
                        room.memberCount = 1;
                    }
                    enterLocalRoom(room, 1);
                    data = roomJson(room);
                    break;
                }
                case "roomStore.getRoomInfo":
                    if (mRoom != null && mRoom.roomId.equals(roomId)) {
                        data = roomJson(mRoom);
                    } else {
                        code = TUICommonDefine.Error.FAILED.getValue();
                        message = "room not found: " + roomId;
                    }
                    break;
                case "roomStore.leaveRoom":
                case "roomStore.endRoom":
                    exitLocalRoom();
                    break;
                case "roomStore.updateRoomInfo":
                    break;
                case "roomParticipantStore.getParticipantList":
                    // The local room's only participant is this user, its owner.
                    if (mRoom != null && mRoom.roomId.equals(roomId)) {
                        JSONObject self = new JSONObject();
                        self.put("userID", sSelf.userId);
                        self.put("userName", sSelf.userName);
                        self.put("avatarURL", sSelf.avatarUrl);
                        self.put("role", 0);
                        JSONObject page = new JSONObject();
                        page.put("participantList", new org.json.JSONArray().put(self));
                        page.put("cursor", "");
                        data = page.toString();
                    } else {
                        code = TUICommonDefine.Error.FAILED.getValue();
                        message = "not in room: " + roomId;
                    }
                    break;
                case "roomParticipantState.queryAdminList":
                case "roomParticipantState.queryMessageDisabledUserList":
                    // Nobody else is in the room: no admins, nobody muted.
                    data = new JSONObject().put("userList", new org.json.JSONArray()).toString();
                    break;
                case "roomParticipantStore.updateParticipantNameCard":
                case "roomParticipantStore.updateParticipantMetaData":
                    if (mRoom == null || !sSelf.userId.equals(params.optString("userID"))) {
                        code = TUICommonDefine.Error.FAILED.getValue();
                        message = "user not in room: " + params.optString("userID");
                    }
                    break;
                default:
                    code = TUICommonDefine.Error.FAILED.getValue();
                    message = "not supported by this engine: " + api;
                    break;
            }
        } catch (JSONException e) {
            code = TUICommonDefine.Error.FAILED.getValue();
            message = e.getMessage();
        }
        int finalCode = code;
        String finalMessage = message;
        String finalData = data;
        post(() -> {
            if (callback != null) {
                callback.onResponse(finalCode, finalMessage, finalData);
            }
        });
    }

    private static String roomJson(TUIRoomDefine.RoomInfo room) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("roomID", room.roomId);
        info.put("name", room.name);
        info.put("memberCount", room.memberCount);
        info.put("createTime", room.createTime);
        JSONObject json = new JSONObject();
        json.put("roomInfo", info);
        return json.toString();
    }

    // ---- helpers

    /** Stand-in plumbing: the logged-in user as a room user. */
    public static TUIRoomDefine.UserInfo selfAsUser() {
        TUIRoomDefine.UserInfo user = new TUIRoomDefine.UserInfo();
        user.userId = sSelf.userId;
        user.userName = sSelf.userName;
        user.avatarUrl = sSelf.avatarUrl;
        user.userRole = TUIRoomDefine.Role.ROOM_OWNER;
        return user;
    }

    /** Stand-in plumbing: runs {@code task} on the main thread after the current call returns. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Stand-in plumbing: answers {@code callback} with success on the main thread. */
    public static void succeed(TUIRoomDefine.ActionCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    /** Stand-in plumbing: answers {@code callback} with an error on the main thread. */
    public static void fail(TUIRoomDefine.ActionCallback callback, TUICommonDefine.Error error, String message) {
        if (callback != null) {
            post(() -> callback.onError(error, message));
        }
    }

    private void succeedInRoom(TUIRoomDefine.ActionCallback callback) {
        if (mRoom == null) {
            failNotInRoom(callback);
        } else {
            succeed(callback);
        }
    }

    private static void failNotInRoom(TUIRoomDefine.ActionCallback callback) {
        fail(callback, TUICommonDefine.Error.FAILED, "not in a room");
    }

    private static synchronized String nextRequestId() {
        return "local-request-" + (++sRequestSeq);
    }

    private static synchronized long nextSeq() {
        return ++sRequestSeq;
    }
}
