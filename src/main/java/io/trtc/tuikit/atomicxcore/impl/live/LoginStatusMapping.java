/*
 * Maps each LoginStatus ordinal to a case number for switching on the enum: LOGINED to 1, UNLOGIN
 * to 2, and any other constant to 0.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.login.LoginStatus;

/** Switch table for {@link LoginStatus}. */
public abstract class LoginStatusMapping {
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$login$LoginStatus;

    static {
        int[] mapping = new int[LoginStatus.values().length];
        // Each entry is guarded, so a constant missing from the LoginStatus loaded at run time is
        // skipped instead of failing class initialization.
        try {
            mapping[LoginStatus.LOGINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoginStatus.UNLOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$login$LoginStatus = mapping;
    }
}
