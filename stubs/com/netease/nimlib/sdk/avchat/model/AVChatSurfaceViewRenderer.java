// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): the view a member's video shows in; no video arrives, so it stays black.
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
