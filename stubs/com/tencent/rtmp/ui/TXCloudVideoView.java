// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.rtmp.ui;

public class TXCloudVideoView {
    public void showLog(boolean b) {}
}
