/*
 * Hosts the engine's video view for a mixed stream. The TUIVideoView exists only while the layer
 * is attached: onAttachedToWindow creates one on the application context and adds it to fill the
 * layer, and onDetachedFromWindow removes it and drops the reference. getTUIVideoView therefore
 * returns null before the first attach and after each detach. The mix stream user ID is a plain
 * stored string with no effect on the view.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live.layer;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.common.TUIVideoView;

import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

public final class MixStreamLayerView extends FrameLayout {
    public final int instanceId = hashCode();
    public final TuikitLogger logger = LogFactory.createLogger("MixStreamLayerView", "file", "AtomicXCore-Live", "MixStreamLayerView");

    /**
     * Starts empty rather than null; it becomes null only if setMixStreamUserId is given null.
     */
    public String mixStreamUserId = "";
    public TUIVideoView videoView;

    // ==================== Initialization ====================

    public MixStreamLayerView(Context context, String roomId) {
        super(context);
        logger.logWithLevel(0, "new OID:" + instanceId + ", roomId:" + roomId);
    }

    // ==================== Lifecycle Management ====================

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.videoView = new TUIVideoView(getContext().getApplicationContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (this.videoView != null) {
            addView(this.videoView, layoutParams);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logger.logWithLevel(0, "MixStreamLayerLayout cleanup OID:" + instanceId);

        if (this.videoView != null) {
            removeView(this.videoView);
        }
        this.videoView = null;
    }


    public final String getMixStreamUserId() {
        return mixStreamUserId;
    }

    /**
     * Only stores the ID; the video view is not rebound or refreshed when it changes.
     */
    public final void setMixStreamUserId(String userId) {
        this.mixStreamUserId = userId;
    }

    public final TUIVideoView getTUIVideoView() {
        return this.videoView;
    }
}
