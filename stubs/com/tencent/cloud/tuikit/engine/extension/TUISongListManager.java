// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUISongListManager {
}
