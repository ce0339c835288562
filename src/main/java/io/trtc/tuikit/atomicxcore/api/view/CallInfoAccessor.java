package io.trtc.tuikit.atomicxcore.api.view;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;

/**
 * The call under way, as the call views read it.
 */
public abstract class CallInfoAccessor {

    /** The current value of the shared call store's active call. */
    public static CallInfo getActiveCall(CallStore.Companion companion) {
        return companion.getShared().getObserverState().getActiveCall().getValue();
    }
}
