// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.common;

public class TUIVideoView {
    public TUIVideoView(android.content.Context context) {}
    public TUIVideoView(android.content.Context context, android.util.AttributeSet attributeSet) {}
    public TUIVideoView(android.content.Context context, android.util.AttributeSet attributeSet, android.view.SurfaceView surfaceView) {}
    public TUIVideoView(android.view.SurfaceView surfaceView) {}
}
