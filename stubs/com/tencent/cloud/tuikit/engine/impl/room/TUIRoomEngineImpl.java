// Stand-in for TUIRoomEngine (not served): the engine implementation class (all behaviour is in
// TUIRoomEngine).
package com.tencent.cloud.tuikit.engine.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

public class TUIRoomEngineImpl extends TUIRoomEngine {
    public TUIRoomEngineImpl() {
    }

    public static TUIRoomEngine sharedInstance() {
        return TUIRoomEngine.sharedInstance();
    }

    public static TUIRoomDefine.LoginUserInfo getSelfInfo() {
        return TUIRoomEngine.getSelfInfo();
    }
}
