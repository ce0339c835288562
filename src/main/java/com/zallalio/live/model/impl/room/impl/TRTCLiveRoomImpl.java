package com.zallalio.live.model.impl.room.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;
import com.zallalio.live.model.impl.base.TRTCLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room, kept in this process: the rooms, who is in them, who publishes, join requests
 * and room messages are held here and handed between the members' delegates, as the IM group of
 * the room would carry them. Audio and video are left to the RTC engine; this class only tracks
 * who may show whose stream. Every result and event is delivered on the main thread.
 */
public class TRTCLiveRoomImpl extends TRTCLiveRoom {
    private static final String TAG = "TRTCLiveRoomImpl";
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = -1;
    /** Seconds a host has to answer a join request. */
    static final int JOIN_ANCHOR_TIMEOUT = 15;

    /** Every room of the process, by room id. */
    static final Map<Integer, Room> ROOMS = new HashMap<>();
    private static TRTCLiveRoomImpl sInstance;

    static final class Room {
        final TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
        final Map<String, TRTCLiveRoomImpl> members = new LinkedHashMap<>();
        final Map<String, TRTCLiveRoomCallback.ActionCallback> joinRequests = new HashMap<>();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TRTCLiveRoomDelegate mDelegate;
    private final TRTCLiveRoomDef.TRTCLiveUserInfo mSelf = new TRTCLiveRoomDef.TRTCLiveUserInfo();
    private boolean mLoggedIn;
    private Room mRoom;
    private boolean mPreviewing;
    private boolean mFrontCamera = true;
    private boolean mMirror;
    private boolean mMuted;
    private final List<String> mPlaying = new ArrayList<>();

    public static synchronized TRTCLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLiveRoomImpl();
        }
        return sInstance;
    }

    TRTCLiveRoomImpl() {
    }

    private void answer(final TRTCLiveRoomCallback.ActionCallback callback, final int code, final String msg) {
        TRTCLogger.i(TAG, "code " + code + " " + msg);
        if (callback != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCallback(code, msg);
                }
            });
        }
    }

    /** Runs an event on a member's delegate, if it has one. */
    private interface Event {
        void on(TRTCLiveRoomDelegate delegate);
    }

    private void tell(final TRTCLiveRoomImpl member, final Event event) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (member.mDelegate != null) {
                    event.on(member.mDelegate);
                }
            }
        });
    }

    private void tellOthers(Event event) {
        if (mRoom == null) {
            return;
        }
        for (TRTCLiveRoomImpl member : new ArrayList<>(mRoom.members.values())) {
            if (member != this) {
                tell(member, event);
            }
        }
    }

    private TRTCLiveRoomDef.TRTCLiveUserInfo selfCopy() {
        TRTCLiveRoomDef.TRTCLiveUserInfo copy = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        copy.userId = mSelf.userId;
        copy.userName = mSelf.userName;
        copy.userAvatar = mSelf.userAvatar;
        copy.isAnchor = mSelf.isAnchor;
        copy.isMicMuted = mMuted;
        return copy;
    }

    @Override
    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        mDelegate = delegate;
        TRTCLogger.setDelegate(delegate);
    }

    // ---- account
    @Override
    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config,
                      TRTCLiveRoomCallback.ActionCallback callback) {
        if (sdkAppId <= 0 || TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            answer(callback, CODE_ERROR, "login failed: sdkAppId, userId and userSig are required");
            return;
        }
        mSelf.userId = userId;
        mLoggedIn = true;
        answer(callback, CODE_OK, "login success");
    }

    @Override
    public void logout(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoom != null) {
            leave();
        }
        mLoggedIn = false;
        answer(callback, CODE_OK, "logout success");
    }

    @Override
    public void setSelfProfile(String userName, String avatarUrl, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!mLoggedIn) {
            answer(callback, CODE_ERROR, "not logged in");
            return;
        }
        mSelf.userName = userName;
        mSelf.userAvatar = avatarUrl;
        answer(callback, CODE_OK, "set profile success");
    }

    // ---- rooms
    @Override
    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam param, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!mLoggedIn) {
            answer(callback, CODE_ERROR, "not logged in");
            return;
        }
        synchronized (ROOMS) {
            Room room = ROOMS.get(roomId);
            if (room != null && !mSelf.userId.equals(room.info.ownerId)) {
                answer(callback, CODE_ERROR, "room " + roomId + " already exists");
                return;
            }
            if (room == null) {
                room = new Room();
                room.info.roomId = roomId;
                room.info.ownerId = mSelf.userId;
                ROOMS.put(roomId, room);
            }
            room.info.ownerName = mSelf.userName;
            room.info.roomName = param == null ? null : param.roomName;
            room.info.coverUrl = param == null ? null : param.coverUrl;
            room.members.put(mSelf.userId, this);
            room.info.memberCount = room.members.size();
            mRoom = room;
        }
        answer(callback, CODE_OK, "create room success");
    }

    @Override
    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoom == null || !mSelf.userId.equals(mRoom.info.ownerId)) {
            answer(callback, CODE_ERROR, "only the room's owner can destroy it");
            return;
        }
        final String roomId = String.valueOf(mRoom.info.roomId);
        tellOthers(new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                delegate.onRoomDestroy(roomId);
            }
        });
        synchronized (ROOMS) {
            ROOMS.remove(mRoom.info.roomId);
            for (TRTCLiveRoomImpl member : mRoom.members.values()) {
                if (member != this) {
                    member.mRoom = null;
                }
            }
        }
        mRoom = null;
        mSelf.isAnchor = false;
        answer(callback, CODE_OK, "destroy room success");
    }

    @Override
    public void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!mLoggedIn) {
            answer(callback, CODE_ERROR, "not logged in");
            return;
        }
        Room room;
        synchronized (ROOMS) {
            room = ROOMS.get(roomId);
            if (room == null) {
                answer(callback, CODE_ERROR, "room " + roomId + " does not exist");
                return;
            }
            room.members.put(mSelf.userId, this);
            room.info.memberCount = room.members.size();
        }
        mRoom = room;
        final TRTCLiveRoomDef.TRTCLiveUserInfo self = selfCopy();
        final TRTCLiveRoomDef.TRTCLiveRoomInfo info = room.info;
        tellOthers(new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                delegate.onAudienceEnter(self);
                delegate.onRoomInfoChange(info);
            }
        });
        // the newcomer learns who already publishes
        for (final TRTCLiveRoomImpl member : room.members.values()) {
            if (member != this && member.mSelf.isAnchor) {
                tell(this, new Event() {
                    @Override
                    public void on(TRTCLiveRoomDelegate delegate) {
                        delegate.onAnchorEnter(member.mSelf.userId);
                    }
                });
            }
        }
        answer(callback, CODE_OK, "enter room success");
    }

    @Override
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoom == null) {
            answer(callback, CODE_ERROR, "not in a room");
            return;
        }
        leave();
        answer(callback, CODE_OK, "exit room success");
    }

    private void leave() {
        if (mSelf.isAnchor) {
            stopPublish(null);
        }
        final TRTCLiveRoomDef.TRTCLiveUserInfo self = selfCopy();
        tellOthers(new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                delegate.onAudienceExit(self);
            }
        });
        synchronized (ROOMS) {
            mRoom.members.remove(mSelf.userId);
            mRoom.info.memberCount = mRoom.members.size();
        }
        mRoom = null;
        mPlaying.clear();
    }

    @Override
    public void getAudienceList(final TRTCLiveRoomCallback.UserListCallback callback) {
        final List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
        final int code;
        if (mRoom == null) {
            code = CODE_ERROR;
        } else {
            code = CODE_OK;
            for (TRTCLiveRoomImpl member : mRoom.members.values()) {
                if (!member.mSelf.userId.equals(mRoom.info.ownerId)) {
                    list.add(member.selfCopy());
                }
            }
        }
        if (callback != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCallback(code, code == CODE_OK ? "success" : "not in a room", list);
                }
            });
        }
    }

    // ---- streams
    @Override
    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        mPreviewing = true;
        mFrontCamera = isFront;
        answer(callback, CODE_OK, "start camera preview success");
    }

    @Override
    public void stopCameraPreview() {
        mPreviewing = false;
    }

    @Override
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoom == null) {
            answer(callback, CODE_ERROR, "not in a room");
            return;
        }
        mSelf.isAnchor = true;
        final String userId = mSelf.userId;
        tellOthers(new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                delegate.onAnchorEnter(userId);
                delegate.onTRTCStreamAvailable(userId);
            }
        });
        answer(callback, CODE_OK, "start publish success");
    }

    @Override
    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        if (!mSelf.isAnchor) {
            answer(callback, CODE_ERROR, "not publishing");
            return;
        }
        mSelf.isAnchor = false;
        final String userId = mSelf.userId;
        tellOthers(new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                delegate.onTRTCStreamUnavailable(userId);
                delegate.onAnchorExit(userId);
            }
        });
        answer(callback, CODE_OK, "stop publish success");
    }

    @Override
    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        TRTCLiveRoomImpl member = mRoom == null ? null : mRoom.members.get(userId);
        if (member == null || !member.mSelf.isAnchor) {
            answer(callback, CODE_ERROR, userId + " is not publishing");
            return;
        }
        if (!mPlaying.contains(userId)) {
            mPlaying.add(userId);
        }
        answer(callback, CODE_OK, "start play success");
    }

    @Override
    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        boolean was = mPlaying.remove(userId);
        answer(callback, was ? CODE_OK : CODE_ERROR, was ? "stop play success" : userId + " is not playing");
    }

    // ---- co-anchors
    @Override
    public void requestJoinAnchor(final String reason, TRTCLiveRoomCallback.ActionCallback callback) {
        final TRTCLiveRoomImpl owner = mRoom == null ? null : mRoom.members.get(mRoom.info.ownerId);
        if (owner == null || owner == this) {
            answer(callback, CODE_ERROR, "no host to ask");
            return;
        }
        mRoom.joinRequests.put(mSelf.userId, callback);
        final TRTCLiveRoomDef.TRTCLiveUserInfo self = selfCopy();
        tell(owner, new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                // in milliseconds, as the hosts' screens time their prompt
                delegate.onRequestJoinAnchor(self, reason, JOIN_ANCHOR_TIMEOUT * 1000);
            }
        });
        final Room room = mRoom;
        final String userId = mSelf.userId;
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TRTCLiveRoomCallback.ActionCallback pending = room.joinRequests.remove(userId);
                if (pending != null) {
                    pending.onCallback(CODE_ERROR, "the host did not answer");
                }
            }
        }, JOIN_ANCHOR_TIMEOUT * 1000L);
    }

    @Override
    public void responseJoinAnchor(String userId, boolean agree, String reason) {
        if (mRoom == null) {
            return;
        }
        TRTCLiveRoomCallback.ActionCallback pending = mRoom.joinRequests.remove(userId);
        if (pending != null) {
            answer(pending, agree ? CODE_OK : CODE_ERROR, agree ? "agreed" : reason);
        }
    }

    @Override
    public void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        TRTCLiveRoomImpl member = mRoom == null ? null : mRoom.members.get(userId);
        if (member == null || !member.mSelf.isAnchor) {
            answer(callback, CODE_ERROR, userId + " is not a co-anchor");
            return;
        }
        tell(member, new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                delegate.onKickoutJoinAnchor();
            }
        });
        answer(callback, CODE_OK, "kick out success");
    }

    // ---- local devices
    @Override
    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    @Override
    public void setMirror(boolean isMirror) {
        mMirror = isMirror;
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        mMuted = mute;
    }

    @Override
    public void showVideoDebugLog(boolean isShow) {
        TRTCLogger.i(TAG, "debug log " + isShow + ", preview " + mPreviewing + ", front " + mFrontCamera + ", mirror " + mMirror);
    }

    // ---- messages
    @Override
    public void sendRoomTextMsg(final String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoom == null) {
            answer(callback, CODE_ERROR, "not in a room");
            return;
        }
        final TRTCLiveRoomDef.TRTCLiveUserInfo self = selfCopy();
        tellOthers(new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                delegate.onRecvRoomTextMsg(message, self);
            }
        });
        answer(callback, CODE_OK, "send success");
    }

    @Override
    public void sendRoomCustomMsg(String userId, int cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (TextUtils.equals(userId, mSelf.userId)) {
            if (mRoom == null) {
                answer(callback, CODE_ERROR, "not in a room");
                return;
            }
            final String command = String.valueOf(cmd);
            final String text = message;
            final TRTCLiveRoomDef.TRTCLiveUserInfo self = selfCopy();
            tellOthers(new Event() {
                @Override
                public void on(TRTCLiveRoomDelegate delegate) {
                    delegate.onRecvRoomCustomMsg(command, text, self);
                }
            });
            answer(callback, CODE_OK, "send success");
        } else {
            sendRoomC2CMsg(userId, cmd, message, callback);
        }
    }

    @Override
    public void sendRoomC2CMsg(String userId, int cmd, final String message, TRTCLiveRoomCallback.ActionCallback callback) {
        TRTCLiveRoomImpl member = mRoom == null ? null : mRoom.members.get(userId);
        if (member == null) {
            answer(callback, CODE_ERROR, userId + " is not in the room");
            return;
        }
        final String command = String.valueOf(cmd);
        final TRTCLiveRoomDef.TRTCLiveUserInfo self = selfCopy();
        tell(member, new Event() {
            @Override
            public void on(TRTCLiveRoomDelegate delegate) {
                delegate.onRecvRoomCustomMsg(command, message, self);
            }
        });
        answer(callback, CODE_OK, "send success");
    }
}
