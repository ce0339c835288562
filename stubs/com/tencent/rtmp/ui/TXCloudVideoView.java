// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; the view a video stream plays in. No video arrives, so it stays empty.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the player's debug overlay; with no player there is nothing to show. */
    public void showLog(boolean show) {
    }
}
