/*
 * Captures a like notification for one live room. When applied to a LikeListener, it forwards the
 * room ID, like count and sending user unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LikeListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LikesMessageEvent extends Lambda implements Function1 {
    public final String liveId;
    public final long likeCount;
    public final LiveUserInfo userInfo;

    public LikesMessageEvent(String liveId, long likeCount, LiveUserInfo liveUserInfo) {
        super(1);
        this.liveId = liveId;
        this.likeCount = likeCount;
        this.userInfo = liveUserInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        LikeListener likeListener = (LikeListener) obj;
        Intrinsics.checkNotNullParameter(likeListener, "$this$notify");
        // The captured values are not checked here, so a null room ID or user reaches the listener
        // as null.
        likeListener.onReceiveLikesMessage(this.liveId, this.likeCount, this.userInfo);
        return Unit.INSTANCE;
    }
}
