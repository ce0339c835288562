/*
 * A FrameLayout for a seat's foreground that only logs its creation. It carries a battle user,
 * readable through getBattleUser, and a weak view reference. Nothing here assigns either field, so
 * both stay null until set from outside.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live.layer;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import java.lang.ref.WeakReference;

public final class ForegroundSeatView extends FrameLayout {

    public final int instanceId = hashCode();
    public final TuikitLogger logger = LogFactory.createLogger("ForegroundSeatView", "file", "AtomicXCore-Live", "ForegroundSeatView");

    public TUILiveBattleManager.BattleUser battleUser;

    /**
     * Held weakly, so this reference alone does not keep its target from being garbage collected.
     */
    public WeakReference viewRef;

    public final TUILiveBattleManager.BattleUser getBattleUser() {
        return battleUser;
    }

    public ForegroundSeatView(Context context) {
        super(context);
        logger.logWithLevel(0, "ForegroundSeatView new OID:" + instanceId);
    }
}
