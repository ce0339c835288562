/*
 * Static conversions from two engine types, UserInfo and Request, into the API's LiveUserInfo.
 * Each copies the user id, name and avatar URL and requires all three to be non-null.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveUserInfoMapper {
    /**
     * Builds the result through the three-argument constructor; a null in any of the three fields
     * throws before an object is created.
     */
    public static final LiveUserInfo toLiveUserInfo(TUIRoomDefine.UserInfo userInfo) {
        String userId = userInfo.userId;
        Intrinsics.checkNotNullExpressionValue(userId, "userId");
        String userName = userInfo.userName;
        Intrinsics.checkNotNullExpressionValue(userName, "userName");
        String avatarUrl = userInfo.avatarUrl;
        Intrinsics.checkNotNullExpressionValue(avatarUrl, "avatarUrl");
        return new LiveUserInfo(userId, userName, avatarUrl);
    }

    /**
     * Starts from an all-empty LiveUserInfo and fills it through setters. If a field is null, the
     * check throws partway through and the partly filled object is dropped.
     */
    public static final LiveUserInfo toLiveUserInfo(TUIRoomDefine.Request request) {
        LiveUserInfo liveUserInfo = new LiveUserInfo("", "", "");
        String userId = request.userId;
        Intrinsics.checkNotNullExpressionValue(userId, "userId");
        liveUserInfo.setUserID(userId);
        String userName = request.userName;
        Intrinsics.checkNotNullExpressionValue(userName, "userName");
        liveUserInfo.setUserName(userName);
        String avatarUrl = request.avatarUrl;
        Intrinsics.checkNotNullExpressionValue(avatarUrl, "avatarUrl");
        liveUserInfo.setAvatarURL(avatarUrl);
        return liveUserInfo;
    }
}
