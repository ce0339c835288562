/*
 * Same behavior as DeviceRequestProcessedEvent. Applied to a RoomParticipantListener, it maps the
 * stored request with toDeviceRequestInfo and the stored user with toRoomUser, then calls
 * onDeviceRequestProcessed with the request first.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceRequestProcessedNotice extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;
    /**
     * Converted only when invoked, so it stays in SDK form while the event waits to be applied.
     */
    public final TUIRoomDefine.UserInfo user;

    public DeviceRequestProcessedNotice(TUIRoomDefine.Request request, TUIRoomDefine.UserInfo user) {
        super(1);
        this.request = request;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onDeviceRequestProcessed(RoomMappersKt.toDeviceRequestInfo(request), RoomMappersKt.toRoomUser(user));
        return Unit.INSTANCE;
    }
}
