/*
 * Converts an SDK invitation rejection into the public onCallRejected callback. Applied to a
 * RoomListener, it maps the room info with status RUNNING, the invitation and the rejection
 * reason, then calls the listener once. The mapping is redone at each invocation and no field
 * changes, so one instance can be applied to several listeners.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.CallRejectionReason;
import io.trtc.tuikit.atomicxcore.api.room.RoomCall;
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;
import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallRejectedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.RoomInfo roomInfo;
    public final TUIConferenceInvitationManager.Invitation invitation;
    public final TUIConferenceInvitationManager.RejectedReason reason;

    public CallRejectedEvent(TUIRoomDefine.RoomInfo roomInfo, TUIConferenceInvitationManager.Invitation invitation,
                             TUIConferenceInvitationManager.RejectedReason reason) {
        super(1);
        this.roomInfo = roomInfo;
        this.invitation = invitation;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // First param: RoomInfo (with RUNNING status)
        RoomInfo info = RoomMappersKt.toRoomInfo(roomInfo, RoomStatus.RUNNING);
        // Second param: RoomCall
        RoomCall call = RoomMappersKt.toRoomCall(invitation);
        // Third param: CallRejectionReason (converted from SDK RejectedReason)
        CallRejectionReason sdkReason;
        // Only two SDK reasons are mapped: REJECT_TO_ENTER becomes REJECTED and
        // IN_OTHER_CONFERENCE becomes IN_OTHER_ROOM. Any other constant throws
        // NoWhenBranchMatchedException before the listener is called. A null reason throws
        // NullPointerException from the switch itself.
        switch (reason) {
            case REJECT_TO_ENTER:
                sdkReason = CallRejectionReason.REJECTED;
                break;
            case IN_OTHER_CONFERENCE:
                sdkReason = CallRejectionReason.IN_OTHER_ROOM;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Reached only after the switch has set sdkReason, so the listener is never called without
        // a reason.
        listener.onCallRejected(info, call, sdkReason);
        return Unit.INSTANCE;
    }
}
