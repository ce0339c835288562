/*
 * Wraps an engine battle record in a one-argument function. When the function is applied to a
 * BattleListener, it converts the record to the public BattleInfo and BattleConfig types and
 * reports that the battle has ended. The record is captured at construction but read only when the
 * function runs, so the listener sees its fields as they are at that moment.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.live.BattleConfig;
import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason;
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo;
import io.trtc.tuikit.atomicxcore.api.live.BattleListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BattleEndedEvent extends Lambda implements Function1 {
    public final TUILiveBattleManager.BattleInfo battleInfo;

    public BattleEndedEvent(TUILiveBattleManager.BattleInfo battleInfo) {
        super(1);
        this.battleInfo = battleInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        BattleListener battleListener = (BattleListener) obj;
        Intrinsics.checkNotNullParameter(battleListener, "$this$notify");
        TUILiveBattleManager.BattleInfo battleInfo = this.battleInfo;
        // The battle ID, config and extension info must be non-null, or the checks below throw
        // before the listener is called.
        Intrinsics.checkNotNullParameter(battleInfo, "battleInfo");
        String battleId = battleInfo.battleId;
        Intrinsics.checkNotNullExpressionValue(battleId, "battleId");
        TUILiveBattleManager.BattleConfig battleConfig = battleInfo.config;
        Intrinsics.checkNotNullExpressionValue(battleConfig, "config");
        Intrinsics.checkNotNullParameter(battleConfig, "battleConfig");
        int duration = battleConfig.duration;
        boolean needResponse = battleConfig.needResponse;
        String extensionInfo = battleConfig.extensionInfo;
        Intrinsics.checkNotNullExpressionValue(extensionInfo, "extensionInfo");
        // The reason is fixed to TIME_OVER, and nothing in the captured record selects a different
        // one. Start and end times are copied as they are.
        battleListener.onBattleEnded(new BattleInfo(battleId, new BattleConfig(duration, needResponse, extensionInfo), battleInfo.startTime, battleInfo.endTime), BattleEndedReason.TIME_OVER);
        return Unit.INSTANCE;
    }
}
