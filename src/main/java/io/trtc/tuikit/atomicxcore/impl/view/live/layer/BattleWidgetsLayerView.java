/*
 * A FrameLayout layer that logs its creation and keeps its width in a public field. Before the
 * first measure pass, measuredWidth holds a default of 720 dp in pixels. Each onMeasure then
 * replaces it with the width the framework actually measured.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live.layer;

import android.content.Context;
import android.widget.FrameLayout;

import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

public final class BattleWidgetsLayerView extends FrameLayout {

    public final int instanceId = hashCode();
    public final TuikitLogger logger = LogFactory.createLogger("BattleWidgetsLayerView", "file", "AtomicXCore-Live", "BattleWidgetsLayerView");

    public int measuredWidth;

    public BattleWidgetsLayerView(Context context, String roomId) {
        super(context);
        logger.logWithLevel(0, "BattleWidgetsLayerView new OID:" + instanceId + ",roomId:" + roomId);
        // 720dp converted to pixels
        this.measuredWidth = (int) (context.getResources().getDisplayMetrics().density * 720.0F + 0.5F);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = getMeasuredWidth();
        getMeasuredHeight();
    }
}
