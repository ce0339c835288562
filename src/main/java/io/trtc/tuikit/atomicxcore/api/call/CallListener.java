package io.trtc.tuikit.atomicxcore.api.call;

import kc.n_2;

/**
 * Each callback's default body only passes its arguments to n_2.f. Subclasses override just the
 * events they need.
 */
public abstract class CallListener {

    public void onCallReceived(String callId, CallMediaType mediaType, String userData) {
        n_2.f(callId, "callId");
        n_2.f(mediaType, "mediaType");
        n_2.f(userData, "userData");
    }

    public void onCallStarted(String callId, CallMediaType mediaType) {
        n_2.f(callId, "callId");
        n_2.f(mediaType, "mediaType");
    }

    public void onCallEnded(String callId, CallMediaType mediaType, CallEndReason reason, String userId) {
        n_2.f(callId, "callId");
        n_2.f(mediaType, "mediaType");
        n_2.f(reason, "reason");
        n_2.f(userId, "userId");
    }
}
