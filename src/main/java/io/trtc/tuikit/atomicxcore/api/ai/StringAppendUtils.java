package io.trtc.tuikit.atomicxcore.api.ai;

import kotlinx.coroutines.flow.g0_2;

public abstract class StringAppendUtils {
    /**
     * Changes sb in place and returns the whole buffer, not just the appended value and char.
     */
    public static String appendAndBuild(StringBuilder sb, g0_2 value, char c) {
        sb.append(value);
        sb.append(c);
        String result = sb.toString();
        return result;
    }
}
