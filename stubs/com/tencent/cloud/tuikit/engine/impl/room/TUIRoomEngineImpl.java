// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.impl.room;

public class TUIRoomEngineImpl {
    public static com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.LoginUserInfo getSelfInfo() { return null; }
}
