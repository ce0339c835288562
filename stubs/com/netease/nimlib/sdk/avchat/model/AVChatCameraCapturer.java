// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): the camera as video source; there is no camera to switch.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCameraCapturer {
    public void switchCamera() {
    }
}
