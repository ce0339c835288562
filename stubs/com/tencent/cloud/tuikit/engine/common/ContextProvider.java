// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.common;

public class ContextProvider {
    public static android.content.Context getApplicationContext() { return null; }
}
