package com.zallalio.live.model;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zallalio.live.model.impl.room.impl.TRTCLiveRoomImpl;

/**
 * A live room: log-in, create or enter a room, publish and watch streams, co-anchors, room
 * messages. Results come to ActionCallback with code 0 for success; events go to the delegate.
 */
public abstract class TRTCLiveRoom {

    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        return TRTCLiveRoomImpl.sharedInstance(context);
    }

    public abstract void setDelegate(TRTCLiveRoomDelegate delegate);

    public abstract void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void logout(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void setSelfProfile(String userName, String avatarUrl, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam param, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void exitRoom(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback);

    public abstract void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopCameraPreview();

    public abstract void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopPublish(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void requestJoinAnchor(String reason, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void responseJoinAnchor(String userId, boolean agree, String reason);

    public abstract void kickoutJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void switchCamera();

    public abstract void setMirror(boolean isMirror);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void showVideoDebugLog(boolean isShow);

    public abstract void sendRoomTextMsg(String message, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * A command for the room. Sent with one's own user id it goes to everyone in the room; sent
     * with another user's id it goes to that user only.
     */
    public abstract void sendRoomCustomMsg(String userId, int cmd, String message, TRTCLiveRoomCallback.ActionCallback callback);

    /** A command for one user of the room. */
    public abstract void sendRoomC2CMsg(String userId, int cmd, String message, TRTCLiveRoomCallback.ActionCallback callback);
}
