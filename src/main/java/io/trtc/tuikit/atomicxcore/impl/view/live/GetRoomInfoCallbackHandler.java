package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

/**
 * Answers an old room-info callback from the live-list result: the live's fields are copied back
 * into a RoomInfo (the same fields startLiveStream copies the other way). A null callback is
 * allowed.
 */
public final class GetRoomInfoCallbackHandler implements TUILiveListManager.LiveInfoCallback {
    public final TUIRoomDefine.GetRoomInfoCallback callback;

    public GetRoomInfoCallbackHandler(TUIRoomDefine.GetRoomInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(TUILiveListManager.LiveInfo liveInfo) {
        if (callback == null) {
            return;
        }
        TUIRoomDefine.RoomInfo roomInfo = new TUIRoomDefine.RoomInfo();
        if (liveInfo != null) {
            roomInfo.roomId = liveInfo.roomId;
            roomInfo.ownerId = liveInfo.ownerId;
            roomInfo.ownerName = liveInfo.ownerName;
            roomInfo.ownerAvatarUrl = liveInfo.ownerAvatarUrl;
            roomInfo.name = liveInfo.name;
            roomInfo.isMessageDisableForAllUser = liveInfo.isMessageDisableForAllUser;
            roomInfo.isSeatEnabled = liveInfo.isSeatEnabled;
            roomInfo.keepOwnerOnSeat = liveInfo.keepOwnerOnSeat;
            roomInfo.maxSeatCount = liveInfo.maxSeatCount;
            roomInfo.seatMode = liveInfo.seatMode;
            roomInfo.createTime = liveInfo.createTime;
        }
        callback.onSuccess(roomInfo);
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        if (callback != null) {
            callback.onError(error, message);
        }
    }
}
