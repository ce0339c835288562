/*
 * Receives guest-side seat events: host invitations, answers to the guest's application, and
 * removal from a seat. Empty method bodies make overriding optional.
 */
package io.trtc.tuikit.atomicxcore.api.live;

public abstract class GuestListener {

    public void onHostInvitationReceived(LiveUserInfo hostUser) {
    }

    public void onHostInvitationCancelled(LiveUserInfo hostUser) {
    }

    public void onGuestApplicationResponded(boolean isAccept, LiveUserInfo hostUser) {
    }

    public void onGuestApplicationNoResponse(NoResponseReason reason) {
    }

    public void onKickedOffSeat(int seatIndex, LiveUserInfo hostUser) {
    }
}
