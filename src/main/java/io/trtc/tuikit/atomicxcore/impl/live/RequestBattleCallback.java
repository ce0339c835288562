/*
 * Turns the engine's response to a battle request into the public BattleRequestCallback form. On
 * success it converts the per-user result codes into a map of integers and the engine battle info
 * into the API BattleInfo before calling the caller's callback; on error it passes on the integer
 * code and message. Both paths log first.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.live.BattleConfig;
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo;
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RequestBattleCallback implements TUILiveBattleManager.BattleRequestCallback {

    public final BattleStoreImpl store;
    public final BattleRequestCallback callback;

    public RequestBattleCallback(BattleStoreImpl store, BattleRequestCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(TUILiveBattleManager.BattleInfo battleInfo, Map map) {
        store.logger.log(0, "Response: requestBattle success");

        // The raw map is treated as user ID keys with BattleCode values; each code is replaced by
        // its integer value.
        ArrayList<Pair<String, Integer>> pairs = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            pairs.add(TuplesKt.to((String) entry.getKey(),
                    Integer.valueOf(((TUILiveBattleManager.BattleCode) entry.getValue()).getValue())));
        }
        // toMap keeps the pair order, lets a repeated key keep its last value, and yields an empty
        // map when no users were sent.
        Map<String, Integer> results = MapsKt.toMap(pairs);

        // The conversion above runs even when no callback was supplied.
        BattleRequestCallback callback = this.callback;
        if (callback != null) {
            TUILiveBattleManager.BattleConfig config = battleInfo.config;
            BattleConfig battleConfig = new BattleConfig(config.duration, config.needResponse, config.extensionInfo);
            callback.onSuccess(
                    new BattleInfo(battleInfo.battleId, battleConfig, battleInfo.startTime, battleInfo.endTime),
                    results);
        }
    }

    @Override
    public final void onError(TUICommonDefine.Error error, String s) {
        store.logger.log(2, "Response: requestBattle failed code=" + error.getValue() + ", message=" + s);

        BattleRequestCallback callback = this.callback;
        if (callback != null) {
            callback.onError(error.getValue(), s);
        }
    }
}
