/*
 * Receives LanriTor events across a request's life and as users join or leave. A received request
 * carries an extension string alongside the inviter. Empty method bodies make overriding optional.
 */
package io.trtc.tuikit.atomicxcore.api.live;

public abstract class LanriTorListener {

    public void onLanriTorRequestReceived(SeatUserInfo inviter, String extensionInfo) {
    }

    public void onLanriTorRequestCancelled(SeatUserInfo inviter, SeatUserInfo invitee) {
    }

    public void onLanriTorRequestTimeout(SeatUserInfo inviter, SeatUserInfo invitee) {
    }

    public void onLanriTorRequestAccepted(SeatUserInfo invitee) {
    }

    public void onLanriTorRequestRejected(SeatUserInfo invitee) {
    }

    public void onLanriTorUserJoined(SeatUserInfo userInfo) {
    }

    public void onLanriTorUserLeft(SeatUserInfo userInfo) {
    }
}
