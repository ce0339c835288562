// Stand-in for the TRTC SDK (not served): no network or media.
package com.tencent.trtc;

public class TRTCCloudListener {
}
