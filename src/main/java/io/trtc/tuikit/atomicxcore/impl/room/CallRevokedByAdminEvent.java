/*
 * Applied to a RoomListener, it maps three things and calls onCallRevokedByAdmin with all of them.
 * The SDK room info becomes a RoomInfo with status RUNNING, the invitation a RoomCall, and the
 * revoking admin a RoomUser.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRevokedByAdminEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.RoomInfo roomInfo;
    public final TUIConferenceInvitationManager.Invitation invitation;
    /**
     * The user who revoked the call. toRoomUser converts it only when the event is invoked.
     */
    public final TUIRoomDefine.UserInfo admin;

    public CallRevokedByAdminEvent(TUIRoomDefine.RoomInfo roomInfo, TUIConferenceInvitationManager.Invitation invitation,
                                   TUIRoomDefine.UserInfo admin) {
        super(1);
        this.roomInfo = roomInfo;
        this.invitation = invitation;
        this.admin = admin;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        // A null listener fails here, before any of the three mappers run.
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onCallRevokedByAdmin(RoomMappersKt.toRoomInfo(roomInfo, RoomStatus.RUNNING),
                RoomMappersKt.toRoomCall(invitation), RoomMappersKt.toRoomUser(admin));
        return Unit.INSTANCE;
    }
}
