// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): a video source the app feeds itself.
package com.netease.nimlib.sdk.avchat.model;

public abstract class AVChatExternalVideoCapturer {
}
