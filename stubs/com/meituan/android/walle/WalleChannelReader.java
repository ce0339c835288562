// Stand-in for Walle (not served): this build's APK carries no channel, so there is none to read.
package com.meituan.android.walle;

import android.content.Context;

import androidx.annotation.Nullable;

public class WalleChannelReader {
    @Nullable
    public static String getChannel(Context context) {
        return null;
    }
}
