/*
 * Tells a HostListener that a guest's application was handled by another host, passing both the
 * applicant taken from the request and the operator. It logs both user IDs at level 0 before the
 * call.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.HostListener;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifyGuestApplicationProcessedByOtherHost extends Lambda implements Function1 {
    public final CoGuestStoreImpl store;
    public final TUIRoomDefine.Request request;
    /**
     * The user who acted on the request; it is mapped to a LiveUserInfo separately from the
     * applicant.
     */
    public final TUIRoomDefine.UserInfo operatorInfo;

    public NotifyGuestApplicationProcessedByOtherHost(CoGuestStoreImpl coGuestStoreImpl, TUIRoomDefine.Request request, TUIRoomDefine.UserInfo userInfo) {
        super(1);
        this.store = coGuestStoreImpl;
        this.request = request;
        this.operatorInfo = userInfo;
    }

    @Override
    public final Object invoke(final Object obj) {
        final HostListener listener = (HostListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        final TuikitLogger tuikitLogger = this.store.logger;
        // Both IDs are read before the listener runs, so a null request or operator fails here,
        // before any callback.
        final String message = "Listener: onGuestApplicationProcessedByOtherHost with userID=" + this.request.userId
                + ", operateUserID=" + this.operatorInfo.userId;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(message, "message");
        tuikitLogger.log(0, message);
        // Applicant first, operator second, each converted by LiveUserInfoMapper.
        listener.onGuestApplicationProcessedByOtherHost(LiveUserInfoMapper.toLiveUserInfo(this.request), LiveUserInfoMapper.toLiveUserInfo(this.operatorInfo));
        return Unit.INSTANCE;
    }
}
