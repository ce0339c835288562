// Stand-in for TUIRoomEngine (not served): the engine's older API surface (beauty manager).
package com.tencent.cloud.tuikit.engine.room;

import com.tencent.liteav.beauty.TXBeautyManager;

public abstract class DeprecatedRoomEngineAPI {
    public abstract TXBeautyManager getBeautyManager();
}
