/*
 * Maps a LiveUserInfo to the room engine's UserInfo by copying the user id, name and avatar URL;
 * any other UserInfo fields keep the values set by its no-argument constructor.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveUserInfoConverter {
    public static final TUIRoomDefine.UserInfo toRoomUserInfo(LiveUserInfo liveUserInfo) {
        Intrinsics.checkNotNullParameter(liveUserInfo, "liveUserInfo");
        TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
        userInfo.userId = liveUserInfo.getUserID();
        userInfo.userName = liveUserInfo.getUserName();
        userInfo.avatarUrl = liveUserInfo.getAvatarURL();
        return userInfo;
    }
}
