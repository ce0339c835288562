/*
 * Carries an incoming battle request to a BattleListener. The battle info and both engine users
 * are captured when the object is built. They are converted only when invoke runs with a listener,
 * which then receives onBattleRequestReceived. Returning Unit lets it serve as a one-argument
 * notification function.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.live.BattleListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BattleRequestReceivedEvent extends Lambda implements Function1 {
    public final TUILiveBattleManager.BattleInfo battleInfo;
    public final TUILiveBattleManager.BattleUser inviter;
    public final TUILiveBattleManager.BattleUser invitee;

    public BattleRequestReceivedEvent(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser inviter, TUILiveBattleManager.BattleUser invitee) {
        super(1);
        this.battleInfo = battleInfo;
        this.inviter = inviter;
        this.invitee = invitee;
    }

    @Override
    public final Object invoke(Object receiver) {
        BattleListener battleListener = (BattleListener) receiver;
        Intrinsics.checkNotNullParameter(battleListener, "$this$notify");
        // Only the battle id is taken from the battle info; a null id fails here, before the
        // listener is called.
        String battleId = this.battleInfo.battleId;
        Intrinsics.checkNotNullExpressionValue(battleId, "battleId");
        // Inviter and invitee are each mapped to SeatUserInfo on every invocation and passed in
        // that order.
        battleListener.onBattleRequestReceived(battleId, BattleUserConverter.toSeatUserInfo(this.inviter), BattleUserConverter.toSeatUserInfo(this.invitee));
        return Unit.INSTANCE;
    }
}
