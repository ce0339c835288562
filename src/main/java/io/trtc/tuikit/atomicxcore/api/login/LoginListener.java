package io.trtc.tuikit.atomicxcore.api.login;

/**
 * Log-in events. Empty default bodies let subclasses override only what they handle.
 */
public abstract class LoginListener {

    /** The account logged in on another device and this one was logged out. */
    public void onKickedOffline() {
    }

    /** The log-in ticket expired; log in again with a new one. */
    public void onLoginExpired() {
    }
}
