/*
 * Handles the room engine's result for opening the local camera and records it in the device
 * store. A failure sets the camera OFF and stores the mapped error. A success sets it ON, clears
 * the error and records which camera was opened. Store fields are updated before the optional
 * completion handler is called.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceError;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;

public final class RoomCameraStatusCallback implements TUIRoomDefine.ActionCallback {

    public final DeviceStoreImpl device;
    /**
     * This is whether the front camera was requested. It is written to isFrontCamera only on
     * success, so a failed open leaves the previous value in place.
     */
    public final boolean isFront;
    public final CompletionHandler completionHandler;

    public RoomCameraStatusCallback(DeviceStoreImpl device, boolean isFront, CompletionHandler completionHandler) {
        this.device = device;
        this.isFront = isFront;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String message) {
        device.cameraStatus.setValue(DeviceStatus.OFF);
        device.cameraError.setValue(DeviceMappers.toDeviceError(error));
        device.logger.log(2, "roomEngine openLocalCamera fail, error: " + error + ", message: " + message);
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public final void onSuccess() {
        device.logger.log(0, "roomEngine openLocalCamera success");
        device.cameraStatus.setValue(DeviceStatus.ON);
        device.cameraError.setValue(DeviceError.NO_ERROR);
        device.isFrontCamera.setValue(isFront);

        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
