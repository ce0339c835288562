/*
 * A one-argument function object handed to the audience listener registry: when invoked with a
 * LiveAudienceListener it converts the captured engine user to API form and reports it through
 * onAudienceLeft, returning Unit.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AudienceLeftNotifier extends Lambda<Unit> implements Function1<LiveAudienceListener, Unit> {

    public final TUIRoomDefine.UserInfo userInfo;

    public AudienceLeftNotifier(TUIRoomDefine.UserInfo userInfo) {
        super(1);
        this.userInfo = userInfo;
    }

    @Override
    public final Unit invoke(LiveAudienceListener listener) {
        listener.onAudienceLeft(LiveUserInfoMapper.toLiveUserInfo(userInfo));
        return Unit.INSTANCE;
    }
}
