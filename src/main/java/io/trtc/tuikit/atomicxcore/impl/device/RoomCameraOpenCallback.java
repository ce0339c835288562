/*
 * Relays the room engine's result for opening the local camera to an optional completion handler
 * after logging it. On failure it passes the error enum's integer value and the message. Unlike
 * RoomCameraStatusCallback, it writes no camera status, error or facing value into the device
 * store.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class RoomCameraOpenCallback implements TUIRoomDefine.ActionCallback {

    public final DeviceStoreImpl device;
    public final CompletionHandler completionHandler;

    public RoomCameraOpenCallback(DeviceStoreImpl device, CompletionHandler completionHandler) {
        this.device = device;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String message) {
        device.logger.log(2, "roomEngine openLocalCamera fail, error: " + error + ", message: " + message);
        if (completionHandler != null) {
            // The message is not replaced when null, so the handler may receive null here.
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public final void onSuccess() {
        device.logger.log(0, "roomEngine openLocalCamera success");
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
