/*
 * Listens to TRTC experimental events, logs every one, and acts on two of them. A network-adapter
 * switch updates the store's network type. A suggestion to move to cellular is broadcast to device
 * listeners through SmartCellularSwitchNotifier. Other event names are only logged.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import com.tencent.trtc.TRTCCloudListener;

import io.trtc.tuikit.atomicxcore.api.device.NetworkType;

import org.json.JSONObject;

public final class TrtcExperimentalEventListener extends TRTCCloudListener {

    public final DeviceStoreImpl device;

    public TrtcExperimentalEventListener(DeviceStoreImpl device) {
        this.device = device;
    }

    @Override
    public final void onExperimentalEvent(String eventName, String params) {
        device.logger.log(0, "onExperimentalEvent: " + "eventName=" + eventName + ", params=" + params);

        if ("OnNetworkAdapterSwitched".equals(eventName)) {
            try {
                JSONObject paramsJson = new JSONObject(params);
                // Missing keys read as empty strings, which are still handed to parseNetworkType.
                String toPath = paramsJson.optString("to_path", "");
                String fromPath = paramsJson.optString("from_path", "");

                NetworkType toNetworkType = DeviceStoreImpl.parseNetworkType(device, toPath);
                NetworkType fromNetworkType = DeviceStoreImpl.parseNetworkType(device, fromPath);

                // When both paths map to the same network type, the stored value is left
                // untouched.
                if (toNetworkType == fromNetworkType) {
                    return;
                }

                device.networkType.setValue(toNetworkType);
            } catch (Exception e) {
                device.logger.log(2, "Failed to parse OnNetworkAdapterSwitched event: " + e.getMessage());
            }
        } else if ("OnSuggestSwitchToCellular".equals(eventName)) {
            device.listenerRegistry.notify(SmartCellularSwitchNotifier.INSTANCE);
        }
    }
}
