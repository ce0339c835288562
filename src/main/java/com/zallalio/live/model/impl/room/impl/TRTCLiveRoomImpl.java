package com.zallalio.live.model.impl.room.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.model.TRTCLiveRoomDelegate;
import com.zallalio.live.model.impl.base.TRTCLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The live room over the IM SDK and TRTC. The room is the IM group of its id: the anchor creates it and
 * dismisses it at the end, viewers join and quit it. Texts and the screens' commands go to the group (or to
 * one member), the commands, join requests and answers, kick-outs and the list of anchors (IMAnchorInfo) in
 * IMProtocol's format; the group's and the messages' listeners turn what arrives into the delegate's events.
 * Audio and video go through TRTC. Every result and event is delivered on the main thread.
 */
public class TRTCLiveRoomImpl extends TRTCLiveRoom {
    private static final String TAG = "TRTCLiveRoomImpl";
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = -1;
    /** Seconds a host has to answer a join request. */
    static final int JOIN_ANCHOR_TIMEOUT = 15;

    private static TRTCLiveRoomImpl sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final V2TIMManager mIMManager;
    private final TRTCCloud mTRTCCloud;
    private TRTCLiveRoomDelegate mDelegate;
    private final TRTCLiveRoomDef.TRTCLiveUserInfo mSelf = new TRTCLiveRoomDef.TRTCLiveUserInfo();
    private int mSdkAppId;
    private String mUserSig;
    /** The room this member is in, null when none. */
    private TRTCLiveRoomDef.TRTCLiveRoomInfo mRoomInfo;
    /** Who publishes in the room, as the anchors' lists told it. */
    private final List<IMAnchorInfo> mAnchorList = new ArrayList<>();
    private final List<String> mPlaying = new ArrayList<>();
    /** This member's join request waiting for the host's answer. */
    private TRTCLiveRoomCallback.ActionCallback mJoinAnchorCallback;

    public static synchronized TRTCLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLiveRoomImpl(context.getApplicationContext(), V2TIMManager.getInstance());
        }
        return sInstance;
    }

    TRTCLiveRoomImpl(Context context, V2TIMManager imManager) {
        mContext = context;
        mIMManager = imManager;
        mTRTCCloud = TRTCCloud.sharedInstance(context);
    }

    private void answer(final TRTCLiveRoomCallback.ActionCallback callback, final int code, final String msg) {
        TRTCLogger.i(TAG, "code " + code + " " + msg);
        if (callback != null) {
            mMainHandler.post(() -> callback.onCallback(code, msg));
        }
    }

    /** Answers the IM's result. */
    private V2TIMCallback done(final TRTCLiveRoomCallback.ActionCallback callback, final String msg) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                answer(callback, CODE_OK, msg);
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        };
    }

    private V2TIMValueCallback<V2TIMMessage> sent(final TRTCLiveRoomCallback.ActionCallback callback) {
        return new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                answer(callback, CODE_OK, "send success");
            }

            @Override
            public void onError(int code, String desc) {
                answer(callback, code, desc);
            }
        };
    }

    /** Runs an event on the delegate, if there is one. */
    private interface Event {
        void on(TRTCLiveRoomDelegate delegate);
    }

    private void tell(Event event) {
        if (mDelegate != null) {
            event.on(mDelegate);
        }
    }

    private boolean notInRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomInfo == null) {
            answer(callback, CODE_ERROR, "not in a room");
        }
        return mRoomInfo == null;
    }

    private boolean inRoom(String groupId) {
        return mRoomInfo != null && groupId().equals(groupId);
    }

    private String groupId() {
        return String.valueOf(mRoomInfo.roomId);
    }

    private boolean isOwner() {
        return mRoomInfo != null && TextUtils.equals(mSelf.userId, mRoomInfo.ownerId);
    }

    private static IMAnchorInfo anchor(String userId) {
        IMAnchorInfo anchor = new IMAnchorInfo();
        anchor.userId = userId;
        return anchor;
    }

    private TRTCLiveRoomDef.TRTCLiveUserInfo user(String userId, String userName, String userAvatar) {
        TRTCLiveRoomDef.TRTCLiveUserInfo user = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        user.userId = userId;
        user.userName = userName;
        user.userAvatar = userAvatar;
        user.isAnchor = mAnchorList.contains(anchor(userId));
        return user;
    }

    private TRTCLiveRoomDef.TRTCLiveUserInfo user(V2TIMGroupMemberInfo member) {
        return user(member.getUserID(), member.getNickName(), member.getFaceUrl());
    }

    private final V2TIMSimpleMsgListener mMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, final String text) {
            if (inRoom(groupID)) {
                final TRTCLiveRoomDef.TRTCLiveUserInfo user = user(sender);
                tell(delegate -> delegate.onRecvRoomTextMsg(text, user));
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            onCustomMsg(user(sender), customData);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            onCustomMsg(user(sender.getUserID(), sender.getNickName(), sender.getFaceUrl()), customData);
        }
    };

    /** A message of IMProtocol's for this room: the room's own signalling, or a command for the screen. */
    private void onCustomMsg(final TRTCLiveRoomDef.TRTCLiveUserInfo sender, byte[] customData) {
        final JSONObject json;
        try {
            json = new JSONObject(new String(customData, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            TRTCLogger.e(TAG, "not a room message: " + e.getMessage());
            return;
        }
        if (!inRoom(json.optString(IMProtocol.Define.KEY_GROUP_ID))) {
            return;
        }
        final Pair<String, String> msg = IMProtocol.parseCusMsg(json);
        final int action = json.optInt(IMProtocol.Define.KEY_ACTION);
        switch (action) {
            case IMProtocol.Define.CODE_REQUEST_JOIN_ANCHOR:
                // in milliseconds, as the hosts' screens time their prompt
                tell(delegate -> delegate.onRequestJoinAnchor(sender, json.optString(IMProtocol.Define.KEY_TEXT), JOIN_ANCHOR_TIMEOUT * 1000));
                break;
            case IMProtocol.Define.CODE_RESPONSE_JOIN_ANCHOR:
            case IMProtocol.Define.CODE_RESPONSE_REFUSE_JOIN_ANCHOR:
                boolean agreed = action == IMProtocol.Define.CODE_RESPONSE_JOIN_ANCHOR;
                answer(mJoinAnchorCallback, agreed ? CODE_OK : CODE_ERROR, agreed ? "agreed" : json.optString(IMProtocol.Define.KEY_TEXT));
                mJoinAnchorCallback = null;
                break;
            case IMProtocol.Define.CODE_KICK_OUT_JOIN_ANCHOR:
                tell(TRTCLiveRoomDelegate::onKickoutJoinAnchor);
                break;
            case IMProtocol.Define.CODE_UPDATE_GROUP_INFO:
                updateAnchors(IMProtocol.parseAnchorList(msg.second));
                break;
            default:
                tell(delegate -> delegate.onRecvRoomCustomMsg(msg.first, msg.second, sender));
        }
    }

    /** Tells the screen who stopped and who started publishing, after an anchor's list. */
    private void updateAnchors(List<IMAnchorInfo> list) {
        for (final IMAnchorInfo anchor : new ArrayList<>(mAnchorList)) {
            if (!list.contains(anchor) && !anchor.userId.equals(mSelf.userId)) {
                mAnchorList.remove(anchor);
                tell(delegate -> {
                    delegate.onTRTCStreamUnavailable(anchor.userId);
                    delegate.onAnchorExit(anchor.userId);
                });
            }
        }
        for (final IMAnchorInfo anchor : list) {
            if (!mAnchorList.contains(anchor) && !anchor.userId.equals(mSelf.userId)) {
                mAnchorList.add(anchor);
                tell(delegate -> {
                    delegate.onAnchorEnter(anchor.userId);
                    delegate.onTRTCStreamAvailable(anchor.userId);
                });
            }
        }
    }

    private void sendToRoom(String json, TRTCLiveRoomCallback.ActionCallback callback) {
        mIMManager.sendGroupCustomMessage(json.getBytes(StandardCharsets.UTF_8), groupId(), V2TIMMessage.V2TIM_PRIORITY_NORMAL, sent(callback));
    }

    private void sendToUser(String userId, String json, TRTCLiveRoomCallback.ActionCallback callback) {
        mIMManager.sendC2CCustomMessage(json.getBytes(StandardCharsets.UTF_8), userId, sent(callback));
    }

    private void sendAnchorList(TRTCLiveRoomCallback.ActionCallback callback) {
        sendToRoom(IMProtocol.getCusMsgJsonStr(groupId(), mSelf.userId, IMProtocol.Define.CODE_UPDATE_GROUP_INFO,
                IMProtocol.getAnchorListJsonStr(mAnchorList)), callback);
    }

    private final V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (!inRoom(groupID)) {
                return;
            }
            int before = mRoomInfo.memberCount;
            for (V2TIMGroupMemberInfo member : memberList) {
                if (!member.getUserID().equals(mSelf.userId)) {
                    mRoomInfo.memberCount++;
                    final TRTCLiveRoomDef.TRTCLiveUserInfo user = user(member);
                    final TRTCLiveRoomDef.TRTCLiveRoomInfo info = mRoomInfo;
                    tell(delegate -> {
                        delegate.onAudienceEnter(user);
                        delegate.onRoomInfoChange(info);
                    });
                }
            }
            if (isOwner() && mRoomInfo.memberCount > before) {
                sendAnchorList(null); // the newcomers learn who publishes
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (inRoom(groupID) && !member.getUserID().equals(mSelf.userId)) {
                mRoomInfo.memberCount--;
                final TRTCLiveRoomDef.TRTCLiveUserInfo user = user(member);
                tell(delegate -> delegate.onAudienceExit(user));
            }
        }

        @Override
        public void onGroupDismissed(final String groupID, V2TIMGroupMemberInfo opUser) {
            if (inRoom(groupID)) {
                clearRoom();
                tell(delegate -> delegate.onRoomDestroy(groupID));
            }
        }
    };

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
        mSdkAppId = sdkAppId;
        mUserSig = userSig;
        mSelf.userId = userId;
        mIMManager.initSDK(mContext, sdkAppId, new V2TIMSDKConfig());
        mIMManager.addSimpleMsgListener(mMsgListener);
        mIMManager.addGroupListener(mGroupListener);
        mIMManager.login(userId, userSig, done(callback, "login success"));
    }

    @Override
    public void logout(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomInfo != null) {
            leave(null);
        }
        mIMManager.logout(done(callback, "logout success"));
    }

    @Override
    public void setSelfProfile(String userName, String avatarUrl, TRTCLiveRoomCallback.ActionCallback callback) {
        mSelf.userName = userName;
        mSelf.userAvatar = avatarUrl;
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(userName);
        info.setFaceUrl(avatarUrl);
        mIMManager.setSelfInfo(info, done(callback, "set profile success"));
    }

    // ---- rooms
    @Override
    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam param, final TRTCLiveRoomCallback.ActionCallback callback) {
        if (mIMManager.getLoginUser() == null) {
            answer(callback, CODE_ERROR, "not logged in");
            return;
        }
        final TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
        info.roomId = roomId;
        info.ownerId = mSelf.userId;
        info.ownerName = mSelf.userName;
        info.roomName = param == null ? null : param.roomName;
        info.coverUrl = param == null ? null : param.coverUrl;
        info.memberCount = 1;
        mRoomInfo = info;
        mIMManager.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, groupId(), info.roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                enterTRTCRoom(info.roomId, TRTCCloudDef.TRTCRoleAnchor);
                answer(callback, CODE_OK, "create room success");
            }

            @Override
            public void onError(int code, String desc) {
                if (mRoomInfo == info) {
                    mRoomInfo = null;
                }
                answer(callback, code, desc);
            }
        });
    }

    @Override
    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (!isOwner()) {
            answer(callback, CODE_ERROR, "only the room's owner can destroy it");
            return;
        }
        String groupId = groupId();
        clearRoom();
        mIMManager.dismissGroup(groupId, done(callback, "destroy room success"));
    }

    @Override
    public void enterRoom(int roomId, final TRTCLiveRoomCallback.ActionCallback callback) {
        if (mIMManager.getLoginUser() == null) {
            answer(callback, CODE_ERROR, "not logged in");
            return;
        }
        final TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
        info.roomId = roomId;
        mRoomInfo = info;
        final String groupId = groupId();
        mIMManager.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // the group tells who owns the room
                V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        V2TIMGroupInfo group = results.get(0).getGroupInfo();
                        info.ownerId = group.getOwner();
                        info.roomName = group.getGroupName();
                        info.coverUrl = group.getFaceUrl();
                        info.memberCount = group.getMemberCount();
                        enterTRTCRoom(info.roomId, TRTCCloudDef.TRTCRoleAudience);
                        answer(callback, CODE_OK, "enter room success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (mRoomInfo == info) {
                            mRoomInfo = null;
                            mIMManager.quitGroup(groupId, done(null, "quit group"));
                        }
                        answer(callback, code, desc);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                if (mRoomInfo == info) {
                    mRoomInfo = null;
                }
                answer(callback, code, desc);
            }
        });
    }

    private void enterTRTCRoom(int roomId, int role) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = mSelf.userId;
        params.userSig = mUserSig;
        params.roomId = roomId;
        params.role = role;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    @Override
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (!notInRoom(callback)) {
            leave(callback);
        }
    }

    private void leave(TRTCLiveRoomCallback.ActionCallback callback) {
        if (mSelf.isAnchor) {
            stopPublish(null);
        }
        String groupId = groupId();
        clearRoom();
        mIMManager.quitGroup(groupId, done(callback, "exit room success"));
    }

    /** Leaves the TRTC room and forgets the room. */
    private void clearRoom() {
        mTRTCCloud.exitRoom();
        mRoomInfo = null;
        mSelf.isAnchor = false;
        mAnchorList.clear();
        mPlaying.clear();
        mJoinAnchorCallback = null;
    }

    @Override
    public void getAudienceList(final TRTCLiveRoomCallback.UserListCallback callback) {
        if (mRoomInfo == null) {
            mMainHandler.post(() -> callback.onCallback(CODE_ERROR, "not in a room", new ArrayList<>()));
            return;
        }
        final String ownerId = mRoomInfo.ownerId;
        V2TIMManager.getGroupManager().getGroupMemberList(groupId(), V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                            if (!member.getUserID().equals(ownerId)) {
                                list.add(user(member));
                            }
                        }
                        callback.onCallback(CODE_OK, "success", list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onCallback(code, desc, new ArrayList<>());
                    }
                });
    }

    // ---- streams
    @Override
    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        mTRTCCloud.startLocalPreview(isFront, view);
        answer(callback, CODE_OK, "start camera preview success");
    }

    @Override
    public void stopCameraPreview() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (notInRoom(callback)) {
            return;
        }
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        mSelf.isAnchor = true;
        IMAnchorInfo self = anchor(mSelf.userId);
        self.streamId = streamId;
        self.name = mSelf.userName;
        mAnchorList.remove(self);
        mAnchorList.add(self);
        sendAnchorList(callback);
    }

    @Override
    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        if (!mSelf.isAnchor) {
            answer(callback, CODE_ERROR, "not publishing");
            return;
        }
        mSelf.isAnchor = false;
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        mAnchorList.remove(anchor(mSelf.userId));
        sendAnchorList(callback);
    }

    @Override
    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!mAnchorList.contains(anchor(userId))) {
            answer(callback, CODE_ERROR, userId + " is not publishing");
            return;
        }
        mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
        if (!mPlaying.contains(userId)) {
            mPlaying.add(userId);
        }
        answer(callback, CODE_OK, "start play success");
    }

    @Override
    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        boolean was = mPlaying.remove(userId);
        answer(callback, was ? CODE_OK : CODE_ERROR, was ? "stop play success" : userId + " is not playing");
    }

    // ---- co-anchors
    @Override
    public void requestJoinAnchor(String reason, final TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomInfo == null || TextUtils.isEmpty(mRoomInfo.ownerId) || isOwner()) {
            answer(callback, CODE_ERROR, "no host to ask");
            return;
        }
        mJoinAnchorCallback = callback;
        sendToUser(mRoomInfo.ownerId, IMProtocol.getJoinReqJsonStr(groupId(), mSelf.userId, reason), null);
        mMainHandler.postDelayed(() -> {
            if (callback != null && mJoinAnchorCallback == callback) {
                mJoinAnchorCallback = null;
                callback.onCallback(CODE_ERROR, "the host did not answer");
            }
        }, JOIN_ANCHOR_TIMEOUT * 1000L);
    }

    @Override
    public void responseJoinAnchor(String userId, boolean agree, String reason) {
        if (mRoomInfo != null) {
            sendToUser(userId, IMProtocol.getJoinRspJsonStr(groupId(), agree, reason), null);
        }
    }

    @Override
    public void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mRoomInfo == null || !mAnchorList.contains(anchor(userId))) {
            answer(callback, CODE_ERROR, userId + " is not a co-anchor");
            return;
        }
        sendToUser(userId, IMProtocol.getKickOutJoinJsonStr(groupId()), callback);
    }

    // ---- local devices
    @Override
    public void switchCamera() {
        mTRTCCloud.switchCamera();
    }

    @Override
    public void setMirror(boolean isMirror) {
        TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
        params.mirrorType = isMirror ? TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE : TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
        mTRTCCloud.setLocalRenderParams(params);
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        mSelf.isMicMuted = mute;
        mTRTCCloud.muteLocalAudio(mute);
    }

    @Override
    public void showVideoDebugLog(boolean isShow) {
        mTRTCCloud.showDebugView(isShow ? 2 : 0);
    }

    // ---- messages
    @Override
    public void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!notInRoom(callback)) {
            mIMManager.sendGroupTextMessage(message, groupId(), V2TIMMessage.V2TIM_PRIORITY_NORMAL, sent(callback));
        }
    }

    @Override
    public void sendRoomCustomMsg(String userId, int cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!TextUtils.equals(userId, mSelf.userId)) {
            sendRoomC2CMsg(userId, cmd, message, callback);
        } else if (!notInRoom(callback)) {
            sendToRoom(IMProtocol.getCusMsgJsonStr(groupId(), userId, cmd, message), callback);
        }
    }

    @Override
    public void sendRoomC2CMsg(String userId, int cmd, String message, TRTCLiveRoomCallback.ActionCallback callback) {
        if (!notInRoom(callback)) {
            sendToUser(userId, IMProtocol.getCusMsgJsonStr(groupId(), userId, cmd, message), callback);
        }
    }
}
