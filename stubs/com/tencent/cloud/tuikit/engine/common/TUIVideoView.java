// Stand-in for TUIRoomEngine (not served): the video render view; an empty FrameLayout (no media),
// optionally holding the given SurfaceView.
package com.tencent.cloud.tuikit.engine.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TUIVideoView extends FrameLayout {
    private SurfaceView mSurfaceView;

    public TUIVideoView(Context context) {
        super(context);
    }

    public TUIVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIVideoView(Context context, AttributeSet attrs, SurfaceView surfaceView) {
        super(context, attrs);
        setSurfaceView(surfaceView);
    }

    public TUIVideoView(SurfaceView surfaceView) {
        super(surfaceView.getContext());
        setSurfaceView(surfaceView);
    }

    private void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        if (surfaceView != null && surfaceView.getParent() == null) {
            addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }
}
