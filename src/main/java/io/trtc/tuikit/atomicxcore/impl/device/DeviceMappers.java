/*
 * Converts between the room engine's enums and the device API's enums, turning engine device
 * statuses and error codes into API values and API video qualities into engine values. Several
 * engine values collapse into a single API value.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceError;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality;

/**
 * DeviceMappers
 *
 * <p>Stateless mapping functions for device-related enum conversions.
 */
public abstract class DeviceMappers {

    /**
     * Only OPENED counts as ON; every other engine status reads as OFF.
     */
    public static DeviceStatus toDeviceStatus(TUIRoomDefine.DeviceStatus tuiStatus) {
        switch (tuiStatus) {
            case OPENED:
                return DeviceStatus.ON;
            default:
                return DeviceStatus.OFF;
        }
    }

    /**
     * Lossy mapping: both empty-device errors give NO_DEVICE_DETECTED, the three admin-permission
     * errors give NO_SYSTEM_PERMISSION, and any other code gives UNKNOWN_ERROR.
     */
    public static DeviceError toDeviceError(TUICommonDefine.Error tuiError) {
        switch (tuiError) {
            case SUCCESS:
                return DeviceError.NO_ERROR;
            case CAMERA_OCCUPIED:
                return DeviceError.OCCUPIED_ERROR;
            case CAMERA_DEVICE_EMPTY:
                return DeviceError.NO_DEVICE_DETECTED;
            case MICROPHONE_DEVICE_EMPTY:
                return DeviceError.NO_DEVICE_DETECTED;
            case OPEN_CAMERA_NEED_PERMISSION_FROM_ADMIN:
            case OPEN_MICROPHONE_NEED_PERMISSION_FROM_ADMIN:
            case OPEN_SCREEN_SHARE_NEED_PERMISSION_FROM_ADMIN:
                return DeviceError.NO_SYSTEM_PERMISSION;
            default:
                return DeviceError.UNKNOWN_ERROR;
        }
    }

    /**
     * Each of the four qualities maps one to one. An unlisted constant throws
     * NoWhenBranchMatchedException, and null throws NullPointerException from the switch.
     */
    public static TUIRoomDefine.VideoQuality toRoomVideoQuality(final VideoQuality videoQuality) {
        switch (videoQuality) {
            case QUALITY_360P:  return TUIRoomDefine.VideoQuality.Q_360P;
            case QUALITY_540P:  return TUIRoomDefine.VideoQuality.Q_540P;
            case QUALITY_720P:  return TUIRoomDefine.VideoQuality.Q_720P;
            case QUALITY_1080P: return TUIRoomDefine.VideoQuality.Q_1080P;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
