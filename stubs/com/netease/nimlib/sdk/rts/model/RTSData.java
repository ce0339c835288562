// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): a whiteboard session.
package com.netease.nimlib.sdk.rts.model;

public class RTSData {
    private final String localSessionId;

    public RTSData(String localSessionId) {
        this.localSessionId = localSessionId;
    }

    public String getLocalSessionId() {
        return localSessionId;
    }
}
