// Stand-in for Walle (not served): no channel is written in this build.
package com.meituan.android.walle;

public class WalleChannelReader {
    public static java.lang.String getChannel(android.content.Context context) { return null; }
}
