// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSurfaceViewRenderer {
    public boolean getParent() { return false; }
    public void setZOrderMediaOverlay(boolean b) {}
    public AVChatSurfaceViewRenderer(android.content.Context context) {}
}
