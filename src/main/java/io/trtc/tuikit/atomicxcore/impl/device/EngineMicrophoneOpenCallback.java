/*
 * Receives the call engine's answer to an openMicrophone request and mirrors it into the device
 * store. On failure the microphone status drops to OFF and the error code is mapped to a
 * DeviceError; on success the status becomes ON and the error resets to NO_ERROR. The store fields
 * are written before the completion handler runs, so a handler that reads the store sees the new
 * state.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceError;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;

/**
 * Callback for the call engine's openMicrophone request.
 */
public final class EngineMicrophoneOpenCallback implements TUICommonDefine.Callback {

    public final DeviceStoreImpl device;
    public final CompletionHandler completionHandler;

    public EngineMicrophoneOpenCallback(DeviceStoreImpl device, CompletionHandler completionHandler) {
        this.device = device;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        device.logger.log(2, "Response: callEngine openMicrophone failed code=" + errorCode + ", message=" + errorMessage);
        device.microphoneStatus.setValue(DeviceStatus.OFF);
        // The raw int is first turned into the engine's Error enum so that the same
        // DeviceMappers.toDeviceError used by the room callbacks can apply.
        device.microphoneError.setValue(DeviceMappers.toDeviceError(TUICommonDefine.Error.fromInt(errorCode)));

        // The handler is optional, and a null message is passed on as an empty string.
        if (completionHandler != null) {
            completionHandler.onFailure(errorCode, errorMessage != null ? errorMessage : "");
        }
    }

    @Override
    public final void onSuccess() {
        device.logger.log(0, "Response: callEngine openMicrophone success");
        device.microphoneStatus.setValue(DeviceStatus.ON);
        device.microphoneError.setValue(DeviceError.NO_ERROR);

        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
