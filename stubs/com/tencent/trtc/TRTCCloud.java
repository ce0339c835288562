// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; the real-time audio/video engine. There is no camera, microphone or
// network: entering a room, its roles, previews, remote views, screen sharing and render settings have nothing to act on, and no
// listener callback ever comes.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.transcriber.AITranscriberManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class TRTCCloud {
    private static TRTCCloud sInstance;

    private final List<TRTCCloudListener> listeners = new ArrayList<>();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final AITranscriberManager transcriberManager = new AITranscriberManager();

    /** Told how background music plays. */
    public interface BGMNotify {
        void onBGMStart(int errCode);

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int err);
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public AITranscriberManager getAITranscriberManager() {
        return transcriberManager;
    }

    public void callExperimentalAPI(String jsonStr) {
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
    }

    public void exitRoom() {
    }

    public void switchRole(int role) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void switchCamera() {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void showDebugView(int showType) {
    }

    public void setAudioCaptureVolume(int volume) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParams, TRTCCloudDef.TRTCScreenShareParams shareParams) {
    }

    public void stopScreenCapture() {
    }

    public void pauseScreenCapture() {
    }

    public void resumeScreenCapture() {
    }
}
