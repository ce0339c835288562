/*
 * Receives host-side events: guest applications arriving or being withdrawn, answers or silence on
 * the host's invitations, and applications handled by another host. Empty method bodies make
 * overriding optional.
 */
package io.trtc.tuikit.atomicxcore.api.live;

public abstract class HostListener {

    public void onGuestApplicationReceived(LiveUserInfo guestUser) {
    }

    public void onGuestApplicationCancelled(LiveUserInfo guestUser) {
    }

    public void onHostInvitationResponded(boolean isAccept, LiveUserInfo guestUser) {
    }

    public void onHostInvitationNoResponse(LiveUserInfo guestUser, NoResponseReason reason) {
    }

    public void onGuestApplicationProcessedByOtherHost(LiveUserInfo guestUser, LiveUserInfo hostUser) {
    }
}
