package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.live.Role;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import kotlin.jvm.internal.Intrinsics;

public abstract class BattleUserConverter {
    /**
     * A null battle user yields a SeatUserInfo built from every default, never null, so listeners
     * always receive an object. Otherwise the role is GENERAL_USER and both device statuses are
     * OFF.
     */
    public static SeatUserInfo toSeatUserInfo(TUILiveBattleManager.BattleUser battleUser) {
        if (battleUser == null) {
            return new SeatUserInfo("", "", "", io.trtc.tuikit.atomicxcore.api.live.Role.GENERAL_USER, "", io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE);
        }
        String str = battleUser.userId;
        Intrinsics.checkNotNullExpressionValue(str, "userId");
        String str2 = battleUser.userName;
        Intrinsics.checkNotNullExpressionValue(str2, "userName");
        String str3 = battleUser.avatarUrl;
        Intrinsics.checkNotNullExpressionValue(str3, "avatarUrl");
        String str4 = battleUser.roomId;
        Intrinsics.checkNotNullExpressionValue(str4, "roomId");
        return new SeatUserInfo(str, str2, str3, Role.GENERAL_USER, str4, DeviceStatus.OFF, true, DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE);
    }
}
