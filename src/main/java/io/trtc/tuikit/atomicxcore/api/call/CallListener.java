/*
 * Receiver for call events, registered through CallStore.addListener and dropped with
 * removeListener: a call arriving with media type and user data, a call starting, and a call
 * ending with its reason and a user id.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each callback's default body only passes its arguments to Intrinsics.checkNotNullParameter. Subclasses override just the
 * events they need.
 */
public abstract class CallListener {

    public void onCallReceived(String callId, CallMediaType mediaType, String userData) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(userData, "userData");
    }

    public void onCallStarted(String callId, CallMediaType mediaType) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
    }

    /**
     * If a subclass calls super with any null argument, for example a null userId, these Kotlin
     * checks throw, so overrides should pass only non-null values.
     */
    public void onCallEnded(String callId, CallMediaType mediaType, CallEndReason reason, String userId) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(userId, "userId");
    }
}
