// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; follows a TRTC room. A room entered here carries nothing, so the callbacks
// never come.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public void onExitRoom(int reason) {
    }

    public void onStatistics(TRTCStatistics statistics) {
    }

    public void onExperimentalEvent(String eventName, String params) {
    }
}
