/*
 * Notifies a BattleListener that a battle started. It combines the battle info currently held by
 * the store with a seat user and a list of seat users fixed when the object is built.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.BattleInfo;
import io.trtc.tuikit.atomicxcore.api.live.BattleListener;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class BattleStartedEvent extends Lambda implements Function1 {
    public final BattleStoreImpl battleStore;
    public final SeatUserInfo seatUser;
    /**
     * Passed through unchanged, so every listener receives the same list instance.
     */
    public final ArrayList seatUsers;

    public BattleStartedEvent(BattleStoreImpl battleStoreImpl, SeatUserInfo seatUserInfo, ArrayList seatUsers) {
        super(1);
        this.battleStore = battleStoreImpl;
        this.seatUser = seatUserInfo;
        this.seatUsers = seatUsers;
    }

    @Override
    public final Object invoke(Object receiver) {
        BattleListener battleListener = (BattleListener) receiver;
        Intrinsics.checkNotNullParameter(battleListener, "$this$notify");
        // The battle info is read from the store at invoke time rather than at construction, so a
        // listener sees whatever value battleInfo holds when it is notified. The cast assumes that
        // value is a BattleInfo or null.
        battleListener.onBattleStarted((BattleInfo) this.battleStore.battleInfo.getValue(), this.seatUser, this.seatUsers);
        return Unit.INSTANCE;
    }
}
