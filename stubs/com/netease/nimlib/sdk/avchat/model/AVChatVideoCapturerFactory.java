// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): makes video sources.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoCapturerFactory {
    public static AVChatCameraCapturer createCameraCapturer() {
        return new AVChatCameraCapturer();
    }
}
