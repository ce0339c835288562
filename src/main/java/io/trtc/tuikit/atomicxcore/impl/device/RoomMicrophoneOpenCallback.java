/*
 * Records the room engine's answer to opening the local microphone in the device store, then
 * informs an optional completion handler. Failure sets the microphone status OFF and stores the
 * error mapped by DeviceMappers. Success sets it ON and resets the error to NO_ERROR. These are
 * the same store updates as EngineMicrophoneOpenCallback makes, except that the error arrives as
 * an enum rather than an int.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceError;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;

public final class RoomMicrophoneOpenCallback implements TUIRoomDefine.ActionCallback {

    public final DeviceStoreImpl device;
    public final CompletionHandler completionHandler;

    public RoomMicrophoneOpenCallback(DeviceStoreImpl device, CompletionHandler completionHandler) {
        this.device = device;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String message) {
        device.logger.log(2, "roomEngine openLocalMicrophone fail, error: " + error + ", message: " + message);
        device.microphoneStatus.setValue(DeviceStatus.OFF);
        device.microphoneError.setValue(DeviceMappers.toDeviceError(error));
        if (completionHandler != null) {
            // A null message is passed on as an empty string.
            completionHandler.onFailure(error.getValue(), message != null ? message : "");
        }
    }

    @Override
    public final void onSuccess() {
        device.logger.log(0, "roomEngine openLocalMicrophone success");
        device.microphoneStatus.setValue(DeviceStatus.ON);
        device.microphoneError.setValue(DeviceError.NO_ERROR);
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
