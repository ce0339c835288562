/*
 * Callback for gifts received in a live stream; overriding it is optional.
 */
package io.trtc.tuikit.atomicxcore.api.gift;

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;

public abstract class GiftListener {

    public void onReceiveGift(String liveID, Gift gift, int giftCount, LiveUserInfo sender) {
    }
}
