/*
 * Appends the StateFlow object's toString text, then one character, to the caller's builder, and
 * returns the builder's whole contents.
 */
package io.trtc.tuikit.atomicxcore.api.ai;

import kotlinx.coroutines.flow.StateFlow;

public abstract class StringAppendUtils {
    public static String appendAndBuild(StringBuilder sb, StateFlow value, char c) {
        sb.append(value);
        sb.append(c);
        String result = sb.toString();
        return result;
    }
}
