/*
 * Listens to room engine events and copies the ones about the local user into DeviceStoreImpl's
 * flows: camera-occupied errors, own network quality, own screen-share state and own voice volume.
 * Each handler checks the error code or compares against TUIRoomEngine.getSelfInfo().userId and
 * drops anything else, so events about remote users never change the store.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo;
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality;

import kotlin.NoWhenBranchMatchedException;

import java.util.Map;

public final class DeviceRoomObserver extends TUIRoomObserver {

    public final DeviceStoreImpl store;

    public DeviceRoomObserver(DeviceStoreImpl store) {
        this.store = store;
    }

    @Override
    public void onError(TUICommonDefine.Error errorCode, String message) {
        // Only a camera-occupied error is recorded, which the mapper turns into OCCUPIED_ERROR;
        // all other errors leave cameraError unchanged.
        if (errorCode == TUICommonDefine.Error.CAMERA_OCCUPIED) {
            store.cameraError.setValue(DeviceMappers.toDeviceError(errorCode));
        }
    }

    @Override
    public void onUserNetworkQualityChanged(Map<String, TUICommonDefine.NetworkInfo> networkMap) {
        // A null map, or a map without an entry for the local user, returns early, so networkInfo
        // keeps its previous value.
        TUICommonDefine.NetworkInfo tuiInfo = networkMap != null
                ? networkMap.get(TUIRoomEngine.getSelfInfo().userId) : null;
        if (tuiInfo == null) return;
        NetworkQuality quality;
        switch (tuiInfo.quality) {
            case UNKNOWN:
                quality = NetworkQuality.UNKNOWN;
                break;
            case EXCELLENT:
                quality = NetworkQuality.EXCELLENT;
                break;
            case GOOD:
                quality = NetworkQuality.GOOD;
                break;
            case POOR:
                quality = NetworkQuality.POOR;
                break;
            case BAD:
                quality = NetworkQuality.BAD;
                break;
            case VERY_BAD:
                quality = NetworkQuality.VERY_BAD;
                break;
            case DOWN:
                quality = NetworkQuality.DOWN;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A null userId becomes an empty string; the loss and delay figures are copied as
        // reported, without scaling.
        store.networkInfo.setValue(new NetworkInfo(
                tuiInfo.userId != null ? tuiInfo.userId : "",
                quality,
                tuiInfo.upLoss,
                tuiInfo.downLoss,
                tuiInfo.delay
        ));
    }

    @Override
    public void onUserVideoStateChanged(String userId, TUIRoomDefine.VideoStreamType videoStreamType,
                                        boolean hasVideo, TUIRoomDefine.ChangeReason reason) {
        String selfId = TUIRoomEngine.getSelfInfo().userId;
        // Only the local user's screen stream counts; camera stream changes and other users'
        // screen shares are ignored. hasVideo true gives ON and false gives OFF.
        if (userId.equals(selfId)
                && videoStreamType == TUIRoomDefine.VideoStreamType.SCREEN_STREAM) {
            store.screenShareStatus.setValue(hasVideo ? DeviceStatus.ON : DeviceStatus.OFF);
        }
    }

    @Override
    public void onUserVoiceVolumeChanged(java.util.Map<String, Integer> volumeMap) {
        String selfId = TUIRoomEngine.getSelfInfo().userId;
        // Reads only the local user's volume. If that entry is absent, playbackLevel keeps its
        // last value, so a map holding only remote users changes nothing.
        Integer volume = volumeMap.get(selfId);
        if (volume != null) {
            store.playbackLevel.setValue(volume);
        }
    }
}
