/*
 * Holds an SDK request and an SDK user. Applied to a RoomParticipantListener, it maps them to a
 * DeviceRequestInfo and a RoomUser and calls onDeviceRequestProcessed.
 * DeviceRequestProcessedNotice does the same.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Device request processed: request first, then user
public final class DeviceRequestProcessedEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.Request request;
    /**
     * A user separate from the request. After toRoomUser, it is passed second to the callback.
     */
    public final TUIRoomDefine.UserInfo user;

    public DeviceRequestProcessedEvent(TUIRoomDefine.Request request, TUIRoomDefine.UserInfo user) {
        super(1);
        this.request = request;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomParticipantListener listener = (RoomParticipantListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        // First param: DeviceRequestInfo
        // Second param: RoomUser
        listener.onDeviceRequestProcessed(RoomMappersKt.toDeviceRequestInfo(request), RoomMappersKt.toRoomUser(user));
        // Unit is the object result Function1 requires.
        return Unit.INSTANCE;
    }
}
