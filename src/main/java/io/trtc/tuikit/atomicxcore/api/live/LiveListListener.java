package io.trtc.tuikit.atomicxcore.api.live;

/**
 * Abstract class with empty default bodies, so a subclass overrides only the callbacks it needs
 * and silently ignores the rest.
 */
public abstract class LiveListListener {

    /**
     * Live room ended.
     *
     * @param liveID The ID of the live room that ended
     * @param reason The reason why the live room ended
     * @param message Additional message describing the end event
     */
    public void onLiveEnded(String liveID, LiveEndedReason reason, String message) {}

    /**
     * Kicked out of live room.
     *
     * @param liveID The ID of the live room from which user was kicked out
     * @param reason The reason why user was kicked out
     * @param message Additional message describing the kick-out event
     */
    public void onKickedOutOfLive(String liveID, LiveKickedOutReason reason, String message) {}

}
