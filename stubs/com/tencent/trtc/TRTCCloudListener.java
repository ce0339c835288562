// Stand-in for the TRTC SDK (not served): no network or media.
package com.tencent.trtc;

public class TRTCCloudListener {
    public void onExitRoom(int reason) {}
    public void onStatistics(com.tencent.trtc.TRTCStatistics statistics) {}
    public void onExperimentalEvent(java.lang.String eventName, java.lang.String params) {}
}
