// Stand-in for TUIRoomEngine (not served): the media device manager; remembers the chosen camera
// and audio route (there is no device).
package com.tencent.cloud.tuikit.engine.extension;

public class TUIRoomDeviceManager {
    public enum AudioRoute {
        SPEAKERPHONE, EARPIECE
    }

    private boolean mFrontCamera = true;
    private AudioRoute mAudioRoute = AudioRoute.SPEAKERPHONE;

    public void switchCamera(boolean frontCamera) {
        mFrontCamera = frontCamera;
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    public void setAudioRoute(AudioRoute route) {
        if (route != null) {
            mAudioRoute = route;
        }
    }
}
