/*
 * Delivers one audience-joined notification: the engine's user record is captured when the object
 * is built, then converted and passed to onAudienceJoined when invoke runs with a
 * LiveAudienceListener.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudienceJoinedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.UserInfo userInfo;

    public AudienceJoinedEvent(TUIRoomDefine.UserInfo userInfo) {
        super(1);
        this.userInfo = userInfo;
    }

    @Override
    public final Object invoke(Object receiver) {
        LiveAudienceListener liveAudienceListener = (LiveAudienceListener) receiver;
        Intrinsics.checkNotNullParameter(liveAudienceListener, "$this$notify");
        // The conversion runs on each invocation, so each listener gets its own LiveUserInfo built
        // from the same captured engine record. A null user id, name or avatar makes the mapper
        // throw.
        liveAudienceListener.onAudienceJoined(LiveUserInfoMapper.toLiveUserInfo(this.userInfo));
        return Unit.INSTANCE;
    }
}
