/*
 * Converts an engine battle user into the public SeatUserInfo. It copies the user ID, name, avatar
 * URL and room ID, and fills the role, device and suspend fields with fixed defaults.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.live.Role;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import kotlin.jvm.internal.Intrinsics;

public abstract class BattleUserConverter {
    public static SeatUserInfo toSeatUserInfo(TUILiveBattleManager.BattleUser battleUser) {
        // A null user yields a placeholder whose strings are all empty instead of null, so event
        // callbacks can pass absent users on without checking them first.
        if (battleUser == null) {
            return new SeatUserInfo("", "", "", io.trtc.tuikit.atomicxcore.api.live.Role.GENERAL_USER, "", io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE);
        }
        String userId = battleUser.userId;
        // If a non-null user has any null string field, these checks throw.
        Intrinsics.checkNotNullExpressionValue(userId, "userId");
        String userName = battleUser.userName;
        Intrinsics.checkNotNullExpressionValue(userName, "userName");
        String avatarUrl = battleUser.avatarUrl;
        Intrinsics.checkNotNullExpressionValue(avatarUrl, "avatarUrl");
        String roomId = battleUser.roomId;
        Intrinsics.checkNotNullExpressionValue(roomId, "roomId");
        return new SeatUserInfo(userId, userName, avatarUrl, Role.GENERAL_USER, roomId, DeviceStatus.OFF, true, DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE);
    }
}
