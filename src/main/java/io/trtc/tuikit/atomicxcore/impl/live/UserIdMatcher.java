/*
 * Predicate that tests whether a LiveUserInfo has the same user id as a captured engine UserInfo,
 * returning a boxed Boolean.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserIdMatcher extends Lambda implements Function1 {
    public final TUIRoomDefine.UserInfo userInfo;

    public UserIdMatcher(TUIRoomDefine.UserInfo userInfo) {
        super(1);
        this.userInfo = userInfo;
    }

    @Override
    public final Object invoke(Object receiver) {
        LiveUserInfo liveUserInfo = (LiveUserInfo) receiver;
        Intrinsics.checkNotNullParameter(liveUserInfo, "it");
        // Compares ids only, with null-safe equality; name and avatar are ignored. For example,
        // two records with id "u1" but different names match.
        return Boolean.valueOf(Intrinsics.areEqual(liveUserInfo.getUserID(), this.userInfo.userId));
    }
}
