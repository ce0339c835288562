package io.trtc.tuikit.atomicxcore.api.device;

/**
 * Device events. Empty default bodies let subclasses override only what they handle.
 */
public abstract class DeviceListener {

    /** The Wi-Fi is poor and a switch to the cellular network is advised. */
    public void onSmartCellularSwitchRecommended() {
    }
}
