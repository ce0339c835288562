/*
 * Computes (value.hashCode() + hash) * multiplier. For example, 5, 2 and 31 give 217.
 */
package io.trtc.tuikit.atomicxcore.api.call;

public abstract class HashCombiner {

    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

}
