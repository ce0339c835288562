/*
 * Holds a raw SDK room info and a boolean flag. Applied to a RoomListener, it converts the room
 * info to the public RoomInfo with status RUNNING, then calls onCallHandledByOtherDevice. The
 * conversion runs each time the event is invoked, not when it is built.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomListener;
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallHandledByOtherDeviceEvent extends Lambda implements Function1 {
    public final TUIRoomDefine.RoomInfo roomInfo;
    /**
     * Passed through unchanged. InvitationObserverAdapter fills it from the SDK's operateFromLocal
     * argument.
     */
    public final boolean handledByOtherDevice;

    public CallHandledByOtherDeviceEvent(TUIRoomDefine.RoomInfo roomInfo, boolean handledByOtherDevice) {
        super(1);
        this.roomInfo = roomInfo;
        this.handledByOtherDevice = handledByOtherDevice;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomListener listener = (RoomListener) obj;
        Intrinsics.checkNotNullParameter(listener, "$this$notify");
        listener.onCallHandledByOtherDevice(RoomMappersKt.toRoomInfo(roomInfo, RoomStatus.RUNNING), handledByOtherDevice);
        return Unit.INSTANCE;
    }
}
