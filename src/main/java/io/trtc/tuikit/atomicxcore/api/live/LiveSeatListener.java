package io.trtc.tuikit.atomicxcore.api.live;

/**
 * Every callback has an empty default body, so subclasses override only the admin device events
 * they handle. The opened events carry a DeviceControlPolicy and the closed events do not.
 */
public abstract class LiveSeatListener {
    /**
     * Local microphone was closed by administrator.
     */
    public void onLocalMicrophoneClosedByAdmin() {}

    /**
     * Local microphone was opened by administrator.
     *
     * @param policy Device control policy indicating the requirement for opening the microphone
     */
    public void onLocalMicrophoneOpenedByAdmin(DeviceControlPolicy policy) {}

    /**
     * Local camera was closed by administrator.
     */
    public void onLocalCameraClosedByAdmin() {}

    /**
     * Local camera was opened by administrator.
     *
     * @param policy Device control policy indicating the requirement for opening the camera
     */
    public void onLocalCameraOpenedByAdmin(DeviceControlPolicy policy) {}
}
