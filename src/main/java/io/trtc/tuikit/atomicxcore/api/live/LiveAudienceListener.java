/*
 * Receives audience join and leave events and message-disable changes. Empty method bodies make
 * overriding optional.
 */
package io.trtc.tuikit.atomicxcore.api.live;

public abstract class LiveAudienceListener {

    public void onAudienceJoined(LiveUserInfo audience) {
    }

    public void onAudienceLeft(LiveUserInfo audience) {
    }

    public void onAudienceMessageDisabled(LiveUserInfo audience, boolean isDisable) {
    }
}
