/*
 * Groups device state as read-only flows: microphone status, error and volumes; camera status,
 * error, facing, mirroring and quality; the audio route; screen-share status; and network info and
 * type. Holders of a DeviceState can observe each flow but cannot set it through this type.
 */
package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.StateFlow

data class DeviceState(
    // ==================== 麦克风 ====================
    val microphoneStatus: StateFlow<DeviceStatus>,
    val microphoneLastError: StateFlow<DeviceError>,
    val captureVolume: StateFlow<Int>,
    val currentMicVolume: StateFlow<Int>,
    val outputVolume: StateFlow<Int>,

    // ==================== 摄像头 ====================
    val cameraStatus: StateFlow<DeviceStatus>,
    val cameraLastError: StateFlow<DeviceError>,
    val isFrontCamera: StateFlow<Boolean>,
    val localMirrorType: StateFlow<MirrorType>,
    val localVideoQuality: StateFlow<VideoQuality>,

    // ==================== 音频路由 ====================
    val currentAudioRoute: StateFlow<AudioRoute>,

    // ==================== 屏幕共享 ====================
    val screenStatus: StateFlow<DeviceStatus>,

    // ==================== 网络信息 ====================
    val networkInfo: StateFlow<NetworkInfo>,
    val networkType: StateFlow<NetworkType>
)
