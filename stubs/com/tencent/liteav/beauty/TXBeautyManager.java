// Stand-in for the LiteAV/TRTC SDK (not served): no network or media.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public void setBeautyLevel(float f) {}
    public void setWhitenessLevel(float f) {}
    public void setRuddyLevel(float f) {}
    public void setBeautyStyle(int i) {}
}
