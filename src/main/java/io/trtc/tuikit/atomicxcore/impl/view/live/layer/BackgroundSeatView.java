/*
 * Shows a seat background whose visibility follows the seat's occupant. The constructor stores the
 * SeatInfo and hides the view only when the seat has a non-empty user ID and that user's camera
 * status is not OFF. Every visibility change, including the one made in the constructor, goes
 * through the overridden setVisibility and is logged with the instance ID and a readable name.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live.layer;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

public final class BackgroundSeatView extends FrameLayout {

    /**
     * Hash code taken at construction, used only to tell instances apart in log lines.
     */
    public final int instanceId = hashCode();
    public final TuikitLogger logger = LogFactory.createLogger("BackgroundSeatView", "file", "AtomicXCore-Live", "BackgroundSeatView");
    public SeatInfo seatInfo;

    /**
     * Lookup from View visibility constants to their names for logging; any value outside the
     * three entries logs as null.
     */
    public static final SparseArray visibilityNames;
    static {
        SparseArray array = new SparseArray();
        array.put(View.VISIBLE, "VISIBLE");
        array.put(View.INVISIBLE, "INVISIBLE");
        array.put(View.GONE, "GONE");
        visibilityNames = array;
    }

    // ==================== Initialization ====================

    public BackgroundSeatView(Context context, String roomId, SeatInfo region) {
        super(context);
        logger.logWithLevel(0, "BackgroundView new OID:" + instanceId + ",roomId:" + roomId + ",region:" + region);
        // The region must be non-null with user info present, since the next step reads its camera
        // status and user ID at once.
        this.seatInfo = region;
        // Shown only while the seat has no user or the user's camera is off
        setVisibility(this.seatInfo.getUserInfo().getCameraStatus() != (DeviceStatus.OFF) && !TextUtils.isEmpty(this.seatInfo.getUserInfo().getUserID()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        logger.logWithLevel(0, "setVisibility OID:" + instanceId + " visibility:" + visibilityNames.get(visibility));
    }
}
