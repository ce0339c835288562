/*
 * Tells a BattleListener that a user joined a battle. It holds a battle id and an engine user, and
 * on invoke passes the id and a SeatUserInfo converted from that user to onUserJoinBattle.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.live.BattleListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BattleUserJoinEvent extends Lambda implements Function1 {
    public final String battleId;
    public final TUILiveBattleManager.BattleUser battleUser;

    public BattleUserJoinEvent(String battleId, TUILiveBattleManager.BattleUser battleUser) {
        super(1);
        this.battleId = battleId;
        this.battleUser = battleUser;
    }

    @Override
    public final Object invoke(Object receiver) {
        BattleListener battleListener = (BattleListener) receiver;
        Intrinsics.checkNotNullParameter(battleListener, "$this$notify");
        // The id goes through unchecked. Only the listener argument is null-checked, and the user
        // conversion is left to BattleUserConverter.
        battleListener.onUserJoinBattle(this.battleId, BattleUserConverter.toSeatUserInfo(this.battleUser));
        return Unit.INSTANCE;
    }
}
