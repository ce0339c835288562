// Stand-in for the TRTC/LiteAV SDK (not served): no network, no media; the beauty filter. There is no camera picture to filter, so the settings have
// nothing to act on.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public void setBeautyStyle(int beautyStyle) {
    }

    public void setBeautyLevel(float beautyLevel) {
    }

    public void setWhitenessLevel(float whitenessLevel) {
    }

    public void setRuddyLevel(float ruddyLevel) {
    }
}
