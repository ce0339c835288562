package io.trtc.tuikit.atomicxcore.api.call;

import kotlinx.coroutines.flow.StateFlow;

public abstract class HashCombiner {

    /**
     * Computes (hashCode + hash) * multiplier with int overflow wrapping. For example, with a
     * hashCode of 5, a hash of 2 and a multiplier of 31, the result is 217.
     */
    public static int combineHash(StateFlow flowExtension, int hash, int multiplier) {
        return (flowExtension.hashCode() + hash) * multiplier;
    }

}
