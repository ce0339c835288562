/*
 * Captures a battle record and two engine users. When applied to a BattleListener, it reports that
 * a battle request was accepted, passing the battle ID and both users converted to SeatUserInfo.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.live.BattleListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BattleRequestAcceptedEvent extends Lambda implements Function1 {
    public final TUILiveBattleManager.BattleInfo battleInfo;
    public final TUILiveBattleManager.BattleUser otherUser;
    public final TUILiveBattleManager.BattleUser user;

    public BattleRequestAcceptedEvent(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser, TUILiveBattleManager.BattleUser battleUser2) {
        super(1);
        this.battleInfo = battleInfo;
        this.user = battleUser;
        this.otherUser = battleUser2;
    }

    @Override
    public final Object invoke(Object obj) {
        BattleListener battleListener = (BattleListener) obj;
        Intrinsics.checkNotNullParameter(battleListener, "$this$notify");
        String battleId = this.battleInfo.battleId;
        Intrinsics.checkNotNullExpressionValue(battleId, "battleId");
        // Either user may be null, and the converter then yields a SeatUserInfo with empty
        // strings, so the listener always gets two non-null user objects. Only a null battle ID
        // makes the check above throw.
        battleListener.onBattleRequestAccept(battleId, BattleUserConverter.toSeatUserInfo(this.user), BattleUserConverter.toSeatUserInfo(this.otherUser));
        return Unit.INSTANCE;
    }
}
