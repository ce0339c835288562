/*
 * Tracks the local microphone, camera, mirror, audio route, volumes, screen sharing and network
 * state as state flows, and routes each device command to either the shared room engine or a call
 * engine, depending on the current focus owner. Commands call the engine first and then write the
 * matching flow, and the public DeviceState object exposes those same flow instances. setFocus
 * decides which engine's TRTC instance gets a listener and which saved cellular-switch preference
 * is re-applied. Every CALL branch checks callEngine for null because the constructor leaves it
 * unset when no application context can be found.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.common.ContextProvider;
import com.tencent.cloud.tuikit.engine.extension.TUIRoomDeviceManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.AudioRoute;
import io.trtc.tuikit.atomicxcore.api.device.DeviceError;
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner;
import io.trtc.tuikit.atomicxcore.api.device.DeviceListener;
import io.trtc.tuikit.atomicxcore.api.device.DeviceState;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;
import io.trtc.tuikit.atomicxcore.api.device.MirrorType;
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo;
import io.trtc.tuikit.atomicxcore.api.device.NetworkType;
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality;
import io.trtc.tuikit.atomicxcore.api.view.CameraView;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

public final class DeviceStoreImpl extends DeviceStore {

    @Override
    @NonNull
    public DeviceState getDeviceState() {
        // Returns the single DeviceState built at field initialisation, so callers observe the
        // live flows rather than a snapshot.
        return deviceState;
    }

    @Override
    public void updateVideoQuality(@NonNull VideoQuality videoQuality) {
        logger.log(0, "API: updateVideoQuality called with quality=" + videoQuality);
        // The engine is updated before the flow, and the stored value is what later
        // openLocalCamera and startCameraTest calls read when they open the camera.
        roomEngine.updateVideoQuality(DeviceMappers.toRoomVideoQuality(videoQuality));
        this.videoQuality.setValue(videoQuality);
    }

    @Override
    public void openLocalCamera(boolean isFront, @Nullable CompletionHandler completionHandler) {
        logger.log(0, "API: openLocalCamera called with isFront=" + isFront + ", focus=" + focusOwner);
        // Only CALL takes the call-engine path; NONE and any other owner fall to the default
        // branch that drives the room engine.
        switch (focusOwner) {
            default:
                // In room focus, the camera flows are not set here; the outcome is left to the
                // RoomCameraStatusCallback, which receives isFront and the caller's handler.
                roomEngine.openLocalCamera(isFront, DeviceMappers.toRoomVideoQuality(videoQuality.getValue()),
                        new RoomCameraStatusCallback(DeviceStoreImpl.this, isFront, completionHandler));
                break;
            case CALL:
                // In call focus, the flows are marked ON with no error before the call engine is
                // asked, so observers see the camera as open even if the request that follows
                // throws.
                cameraStatus.setValue(DeviceStatus.ON);
                cameraError.setValue(DeviceError.NO_ERROR);
                isFrontCamera.setValue(isFront);

                try {
                    JSONObject params = new JSONObject();
                    params.put("isFront", isFront);

                    JSONObject callExprParams = new JSONObject();
                    // The call engine receives a JSON string such as
                    // {"api":"openCamera","params":{"isFront":true}}.
                    callExprParams.put("api", "openCamera");
                    callExprParams.put("params", params);

                    if (callEngine != null) {
                        callEngine.callExperimentalAPI(callExprParams.toString());
                    }

                    // Success is reported once the JSON is built and sent, and also when
                    // callEngine is null and nothing is sent.
                    if (completionHandler != null) {
                        completionHandler.onSuccess();
                    }
                } catch (Exception e) {
                    // A JSONException from put, or an exception thrown by the call engine, becomes
                    // onFailure with code -1.
                    if (completionHandler != null) {
                        completionHandler.onFailure(-1, "callEngine openLocalCamera fail");
                    }
                    logger.log(2, "callEngine openLocalCamera fail, e: " + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void closeLocalCamera() {
        logger.log(0, "API: closeLocalCamera called with focus=" + focusOwner);
        switch (focusOwner) {
            default:
                roomEngine.closeLocalCamera();
                break;
            case CALL:
                if (callEngine != null) {
                    callEngine.closeCamera();
                }
                break;
        }

        // The flows are reset after either branch, and this also happens in call focus when
        // callEngine is null.
        cameraStatus.setValue(DeviceStatus.OFF);
        cameraError.setValue(DeviceError.NO_ERROR);
    }

    @Override
    public void switchCamera(boolean isFront) {
        logger.log(0, "API: switchCamera called with isFront=" + isFront);
        // The switch always goes through the room engine's device manager, whatever the focus
        // owner is.
        roomEngine.getMediaDeviceManager().switchCamera(isFront);
        isFrontCamera.setValue(isFront);
    }

    @Override
    public void switchMirror(@NonNull MirrorType mirrorType) {
        logger.log(0, "API: switchMirror called with mirrorType=" + mirrorType);
        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
        // TRTC mirror types: 0 = auto, 1 = enabled, 2 = disabled
        int trtcMirrorType = 0;
        switch (mirrorType) {
            case AUTO:
                break;
            case ENABLE:
                trtcMirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
                break;
            case DISABLE:
                trtcMirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // AUTO leaves trtcMirrorType at its initial 0.
        renderParams.mirrorType = trtcMirrorType;
        // This replaces all of the room engine's TRTC local render parameters with a fresh object,
        // so only mirrorType is set explicitly.
        roomEngine.getTRTCCloud().setLocalRenderParams(renderParams);
        this.mirrorType.setValue(mirrorType);
    }

    @Override
    public void openLocalMicrophone(@Nullable CompletionHandler completionHandler) {
        logger.log(0, "API: openLocalMicrophone called with focus=" + focusOwner);
        switch (focusOwner) {
            default:
                // The room path always requests DEFAULT audio quality; the microphone flows are
                // left to the callback.
                roomEngine.openLocalMicrophone(TUIRoomDefine.AudioQuality.DEFAULT,
                        new RoomMicrophoneOpenCallback(DeviceStoreImpl.this, completionHandler));
                break;
            case CALL:
                if (callEngine != null) {
                    // In call focus, microphone status is updated only through
                    // EngineMicrophoneOpenCallback, and when callEngine is null the handler is
                    // never invoked.
                    callEngine.openMicrophone(
                            new EngineMicrophoneOpenCallback(DeviceStoreImpl.this, completionHandler));
                }
                break;
        }
    }

    @Override
    public void closeLocalMicrophone() {
        logger.log(0, "API: closeLocalMicrophone called with focus=" + focusOwner);
        switch (focusOwner) {
            default:
                roomEngine.closeLocalMicrophone();
                break;
            case CALL:
                if (callEngine != null) {
                    callEngine.closeMicrophone();
                }
                break;
        }

        // These flows are set to OFF even when the close request went nowhere because callEngine
        // was null.
        microphoneStatus.setValue(DeviceStatus.OFF);
        microphoneError.setValue(DeviceError.NO_ERROR);
    }

    @Override
    public void setAudioRoute(@NonNull AudioRoute audioRoute) {
        logger.log(0, "API: setAudioRoute called with audioRoute=" + audioRoute);
        TUIRoomDeviceManager mediaDeviceManager = roomEngine.getMediaDeviceManager();
        TUIRoomDeviceManager.AudioRoute route;
        // Only EARPIECE and SPEAKERPHONE are mapped; any other constant throws before the engine
        // or the flow changes.
        switch (audioRoute) {
            case EARPIECE:
                route = TUIRoomDeviceManager.AudioRoute.EARPIECE;
                break;
            case SPEAKERPHONE:
                route = TUIRoomDeviceManager.AudioRoute.SPEAKERPHONE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        mediaDeviceManager.setAudioRoute(route);
        this.audioRoute.setValue(audioRoute);
    }

    @Override
    public void setCaptureVolume(int volume) {
        logger.log(0, "API: setCaptureVolume called with volume=" + volume);
        // The volume is passed through unchanged with no clamping, and the flow stores the same
        // number.
        roomEngine.getTRTCCloud().setAudioCaptureVolume(volume);
        captureVolume.setValue(volume);
    }

    @Override
    public void setOutputVolume(int volume) {
        logger.log(0, "API: setOutputVolume called with volume=" + volume);
        roomEngine.getTRTCCloud().setAudioPlayoutVolume(volume);
        outputVolume.setValue(volume);
    }

    @Override
    public void startCameraTest(@NonNull CameraView cameraView, @Nullable CompletionHandler completionHandler) {
        logger.log(0, "API: startCameraTest called with cameraView=" + cameraView + ", focus=" + focusOwner);

        // The preview view is bound to the room engine even in call focus, before the branch is
        // chosen.
        roomEngine.setLocalVideoView(cameraView);
        switch (focusOwner) {
            default:
                // The test always opens the front camera at the stored video quality, and its
                // callback type differs from the one openLocalCamera uses.
                roomEngine.openLocalCamera(true, DeviceMappers.toRoomVideoQuality(videoQuality.getValue()),
                        new RoomCameraOpenCallback(DeviceStoreImpl.this, completionHandler));
                break;
            case CALL:
                try {
                    JSONObject params = new JSONObject();
                    // Unlike openLocalCamera, this path leaves cameraStatus, cameraError and
                    // isFrontCamera untouched.
                    params.put("isFront", true);

                    JSONObject callExprParams = new JSONObject();
                    callExprParams.put("api", "openCamera");
                    callExprParams.put("params", params);

                    if (callEngine != null) {
                        callEngine.callExperimentalAPI(callExprParams.toString());
                    }

                    if (completionHandler != null) {
                        completionHandler.onSuccess();
                    }
                } catch (Exception e) {
                    if (completionHandler != null) {
                        completionHandler.onFailure(-1, "callEngine startCameraTest fail");
                    }
                    logger.log(2, "callEngine startCameraTest fail, e: " + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void stopCameraTest() {
        logger.log(0, "API: stopCameraTest called with focus=" + focusOwner);
        switch (focusOwner) {
            default:
                // Stopping the test closes the real local camera but leaves the camera flows
                // unchanged, unlike closeLocalCamera.
                roomEngine.closeLocalCamera();
                break;
            case CALL:
                if (callEngine != null) {
                    callEngine.closeCamera();
                }
                break;
        }
    }

    @Override
    public void startScreenShare() {
        logger.log(0, "API: startScreenShare called");
        // The status flow is set ON as soon as the request is made, without waiting for any result
        // from the engine.
        roomEngine.startScreenSharing();
        screenShareStatus.setValue(DeviceStatus.ON);
    }

    @Override
    public void stopScreenShare() {
        logger.log(0, "API: stopScreenShare called");
        roomEngine.stopScreenSharing();
        screenShareStatus.setValue(DeviceStatus.OFF);
    }

    @Override
    public void reset() {
        logger.log(0, "API: reset called");
        // The defaults are applied through the public setters, so each engine is updated as well
        // as each flow; the values match the field initial values.
        setCaptureVolume(100);
        setOutputVolume(100);
        setAudioRoute(AudioRoute.SPEAKERPHONE);
        switchMirror(MirrorType.AUTO);
        updateVideoQuality(VideoQuality.QUALITY_1080P);
        // Closing the microphone and camera follows the current focus owner, so in call focus they
        // go to the call engine.
        closeLocalMicrophone();
        closeLocalCamera();
        stopScreenShare();
        // playbackLevel and isFrontCamera have no engine setter in this class, so only their flows
        // are reset.
        playbackLevel.setValue(0);
        isFrontCamera.setValue(true);
    }

    @Override
    public void addListener(@NonNull DeviceListener listener) {
        listenerRegistry.register(listener);
    }

    @Override
    public void removeListener(@NonNull DeviceListener listener) {
        listenerRegistry.unregister(listener);
    }

    @Override
    public void setFocus(@NonNull DeviceFocusOwner owner) {
        logger.log(0, "API: setFocus called with owner=" + owner);
        // The owner is stored before the restore call below, because
        // restoreSmartCellularSwitchMode reads focusOwner to pick which saved preference applies.
        this.focusOwner = owner;

        restoreSmartCellularSwitchMode();

        try {
            // Exactly one of the two listeners stays attached: switching to CALL attaches
            // callTrtcListener and detaches roomTrtcListener, and any other owner does the
            // reverse.
            switch (focusOwner) {
                case CALL:
                    if (callEngine != null) {
                        TRTCCloud callTrtcCloud = callEngine.getTRTCCloudInstance();
                        if (callTrtcCloud != null) {
                            callTrtcCloud.addListener(callTrtcListener);
                        }
                    }
                    roomEngine.getTRTCCloud().removeListener(roomTrtcListener);
                    break;
                default:
                    roomEngine.getTRTCCloud().addListener(roomTrtcListener);
                    if (callEngine != null) {
                        TRTCCloud callTrtcCloud = callEngine.getTRTCCloudInstance();
                        if (callTrtcCloud != null) {
                            callTrtcCloud.removeListener(callTrtcListener);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // An exception here is only logged, and focusOwner keeps the new value even if
            // listener registration fails.
            logger.log(2, "registerObserver failed: " + e.getMessage());
        }
    }

    @Override
    public void enableSmartCellularSwitchMode(boolean enable) {
        try {
            JSONObject params = new JSONObject();
            // The experimental call sent is
            // {"api":"setMultipathTransportConfig","params":{"enable":<enable>}}.
            params.put("enable", enable);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("api", "setMultipathTransportConfig");
            jsonObject.put("params", params);

            Context context = ContextProvider.getApplicationContext();
            // Room and call settings share one private preferences file but use separate keys, so
            // each focus owner remembers its own choice.
            SharedPreferences sharedPreferences = context.getSharedPreferences("device_store_prefs", Context.MODE_PRIVATE);

            switch (focusOwner) {
                default:
                    roomEngine.getTRTCCloud().callExperimentalAPI(jsonObject.toString());
                    // The Editor declared in this branch is reused by assignment in the CALL
                    // branch, since both share the switch's scope.
                    SharedPreferences.Editor editor = sharedPreferences.edit()
                            .putBoolean("roomEnableSmartCellularSwitchModeKey", enable);
                    if (editor != null) {
                        // apply() writes asynchronously, so the stored value may reach disk after
                        // this method has returned.
                        editor.apply();
                    }
                    break;
                case CALL:
                    if (callEngine != null) {
                        TRTCCloud trtcCloud = callEngine.getTRTCCloudInstance();
                        if (trtcCloud != null) {
                            trtcCloud.callExperimentalAPI(jsonObject.toString());
                        }
                    }

                    // The preference is saved even when callEngine or its TRTC instance is null
                    // and nothing was sent.
                    editor = sharedPreferences.edit().putBoolean("callEnableSmartCellularSwitchModeKey", enable);
                    if (editor != null) {
                        editor.apply();
                    }
                    break;
            }
            // Success is logged whenever no exception was thrown, including the call-focus case
            // where no engine received the request.
            logger.log(0, "enableSmartCellularSwitchModeInternal success with enable=" + enable + ", focus=" + focusOwner);
        } catch (Exception e) {
            logger.log(2, "enableSmartCellularSwitchModeInternal failed: " + e.getMessage());
        }
    }

    public void restoreSmartCellularSwitchMode() {
        Context context = ContextProvider.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("device_store_prefs", Context.MODE_PRIVATE);
        // A missing key reads as false.
        boolean roomEnabled = sharedPreferences != null ? sharedPreferences.getBoolean("roomEnableSmartCellularSwitchModeKey", false) : false;
        boolean callEnabled = sharedPreferences != null ? sharedPreferences.getBoolean("callEnableSmartCellularSwitchModeKey", false) : false;
        boolean enabled = false;
        switch (focusOwner) {
            default:
                enabled = roomEnabled;
                break;
            case CALL:
                enabled = callEnabled;
                break;
        }

        // Only a stored true is re-applied; a stored false triggers no call, so a TRTC instance
        // keeps whatever mode it already had. Re-applying also writes true back to the same key.
        if (enabled) {
            enableSmartCellularSwitchMode(true);
        }
    }

    // Maps a network type name to NetworkType, ignoring case.
    public static NetworkType parseNetworkType(DeviceStoreImpl store, String type) {
        // The lowercasing makes the match case-insensitive: "WiFi" gives WIFI, "CELLULAR" gives
        // CELLULAR, and anything else, such as "5g" or "", gives UNKNOWN.
        String lowerType = type.toLowerCase(Locale.ROOT);
        return "wifi".equals(lowerType) ? NetworkType.WIFI
                : "cellular".equals(lowerType) ? NetworkType.CELLULAR : NetworkType.UNKNOWN;
    }

    /**
     * This starts as NONE, so until setFocus is called every command takes the room-engine branch.
     */
    public DeviceFocusOwner focusOwner = DeviceFocusOwner.NONE;
    /**
     * This stays null when no context can be obtained, which is why every call-focus path checks
     * it.
     */
    public TUICallEngine callEngine;

    public DeviceStoreImpl() {
        // The constructor body runs after all field initialisers, so roomEngine, logger and the
        // flows already exist when it registers the observer.
        DeviceRoomObserver roomObserver = new DeviceRoomObserver(DeviceStoreImpl.this);

        roomEngine.addObserver(roomObserver);

        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            // If the application context is not yet known, it is initialised from native code once
            // and then read again before giving up.
            ContextUtils.initContextFromNative("liteav");
            context = ContextUtils.getApplicationContext();
        }
        if (context == null) {
            logger.log(2, "init callEngine fail, invalid context.");
        } else {
            callEngine = TUICallEngine.createInstance(context);
        }

        // Because focusOwner is still NONE here, only the saved room preference can be re-applied
        // at construction.
        restoreSmartCellularSwitchMode();
    }

    /**
     * Kotlin's lazy defaults to synchronised initialisation, so the instance supplied by
     * DeviceStoreFactory.INSTANCE is created once, on first access.
     */
    public static final Lazy<DeviceStoreImpl> instanceLazy = LazyKt.lazy(DeviceStoreFactory.INSTANCE);

    /**
     * Every flow starts at the same value that reset() restores, apart from networkInfo and
     * networkType, which reset leaves alone.
     */
    public final MutableStateFlow<DeviceStatus> microphoneStatus = StateFlowKt.MutableStateFlow(DeviceStatus.OFF);
    public final MutableStateFlow<DeviceError> microphoneError = StateFlowKt.MutableStateFlow(DeviceError.NO_ERROR);
    public final MutableStateFlow<Integer> captureVolume = StateFlowKt.MutableStateFlow(100);
    public final MutableStateFlow<Integer> playbackLevel = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Integer> outputVolume = StateFlowKt.MutableStateFlow(100);
    public final MutableStateFlow<DeviceStatus> cameraStatus = StateFlowKt.MutableStateFlow(DeviceStatus.OFF);
    public final MutableStateFlow<DeviceError> cameraError = StateFlowKt.MutableStateFlow(DeviceError.NO_ERROR);
    public final MutableStateFlow<Boolean> isFrontCamera = StateFlowKt.MutableStateFlow(true);
    public final MutableStateFlow<MirrorType> mirrorType = StateFlowKt.MutableStateFlow(MirrorType.AUTO);
    public final MutableStateFlow<VideoQuality> videoQuality = StateFlowKt.MutableStateFlow(VideoQuality.QUALITY_1080P);
    public final MutableStateFlow<AudioRoute> audioRoute = StateFlowKt.MutableStateFlow(AudioRoute.SPEAKERPHONE);
    public final MutableStateFlow<DeviceStatus> screenShareStatus = StateFlowKt.MutableStateFlow(DeviceStatus.OFF);
    /**
     * The initial network info has an empty string, EXCELLENT quality and three zero numeric
     * fields until real statistics replace it.
     */
    public final MutableStateFlow<NetworkInfo> networkInfo = StateFlowKt.MutableStateFlow(new NetworkInfo("", io.trtc.tuikit.atomicxcore.api.device.NetworkQuality.EXCELLENT, 0, 0, 0));
    public final MutableStateFlow<NetworkType> networkType = StateFlowKt.MutableStateFlow(NetworkType.UNKNOWN);
    public final TuikitLogger logger = LogFactory.createLogger("DeviceStoreImpl", "file", "AtomicXCore-Live", "DeviceStoreImpl");
    /**
     * The room engine is the process-wide shared instance, so settings sent to it affect other
     * users of that engine as well.
     */
    public final TUIRoomEngine roomEngine = TUIRoomEngine.sharedInstance();
    public final WeakListenerRegistry<DeviceListener> listenerRegistry = new WeakListenerRegistry<>();
    /**
     * Two separate listener instances let setFocus detach one from its TRTC cloud without
     * affecting the one attached to the other cloud.
     */
    public final TrtcExperimentalEventListener callTrtcListener = new TrtcExperimentalEventListener(DeviceStoreImpl.this);
    public final TrtcExperimentalEventListener roomTrtcListener = new TrtcExperimentalEventListener(DeviceStoreImpl.this);
    /**
     * This must be declared after the flows it wraps, because initialisers run in textual order
     * and an earlier position would pass nulls.
     */
    public final DeviceState deviceState = new DeviceState(microphoneStatus, microphoneError, captureVolume, playbackLevel, outputVolume, cameraStatus, cameraError, isFrontCamera, mirrorType, videoQuality, audioRoute, screenShareStatus, networkInfo, networkType);
}
