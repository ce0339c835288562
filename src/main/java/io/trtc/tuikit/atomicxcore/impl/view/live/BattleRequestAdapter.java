/*
 * Adapts a battle request result to the deprecated LiveCoreViewDefine callback. The per-user
 * result map is reduced to the users whose code is 0, and failures pass their integer code through
 * Error.fromInt.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.api.live.BattleInfo;
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback;
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BattleRequestAdapter implements BattleRequestCallback {
    public final LiveCoreViewDefine.BattleRequestCallback callback;

    public BattleRequestAdapter(LiveCoreViewDefine.BattleRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BattleInfo battleInfo, Map<String, Integer> resultMap) {
        // Users are collected in the map's iteration order; for a result map {a=0, b=3} only "a"
        // is reported.
        List<String> successUsers = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : resultMap.entrySet()) {
            // Any non-zero code leaves that user out of the list.
            if (entry.getValue() == 0) {
                successUsers.add(entry.getKey());
            }
        }
        // With a null callback the computed list is discarded.
        if (callback != null) {
            callback.onSuccess(battleInfo.getBattleID(), successUsers);
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.fromInt(code), desc);
        }
    }
}
