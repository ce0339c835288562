/*
 * Adapts battle-manager callbacks into BattleStoreImpl state and listener events. Request-phase
 * callbacks only log and forward; onBattleStarted, onUserJoinBattle and onUserExitBattle rebuild
 * battleUserList, onBattleEnded clears the user list and battle info, and onBattleScoreChanged and
 * onUserExitBattle rewrite battleScore. Each state change replaces the whole list or map with a
 * new value rather than editing the current one. In callbacks that send an event, the setValue
 * calls run before the event, so listeners reading the store see the updated state.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.live.BattleConfig;
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/*
 * Event adapter for TUILiveBattleManager.Observer that converts battle manager callbacks into BattleStore events
 * and updates BattleStore reactive state.
 */
public final class LiveBattleObserver extends TUILiveBattleManager.Observer {
    /**
     * Shared store; every callback here reads or writes at least one of its logger, listeners or
     * reactive fields.
     */
    public final BattleStoreImpl store;

    public LiveBattleObserver(BattleStoreImpl store) {
        this.store = store;
    }

    /**
     * Request-phase callbacks only log and forward an event; they leave battleUserList, battleInfo
     * and battleScore unchanged.
     */
    @Override
    public final void onBattleRequestReceived(TUILiveBattleManager.BattleInfo battleInfo,
            TUILiveBattleManager.BattleUser inviter, TUILiveBattleManager.BattleUser invitee) {
        TranscriberLog.log(store.logger, "Listener: onBattleRequestReceived called", "message", 0,
                "Listener: onBattleRequestReceived called");
        store.listeners.notify(new BattleRequestReceivedEvent(battleInfo, inviter, invitee));
    }

    @Override
    public final void onBattleRequestCancelled(TUILiveBattleManager.BattleInfo battleInfo,
            TUILiveBattleManager.BattleUser inviter, TUILiveBattleManager.BattleUser invitee) {
        TranscriberLog.log(store.logger, "Listener: onBattleRequestCancelled called", "message", 0,
                "Listener: onBattleRequestCancelled called");
        store.listeners.notify(new BattleRequestCancelledEvent(battleInfo, inviter, invitee));
    }

    @Override
    public final void onBattleRequestAccept(TUILiveBattleManager.BattleInfo battleInfo,
            TUILiveBattleManager.BattleUser inviter, TUILiveBattleManager.BattleUser invitee) {
        TranscriberLog.log(store.logger, "Listener: onBattleRequestAccept called", "message", 0,
                "Listener: onBattleRequestAccept called");
        store.listeners.notify(new BattleRequestAcceptedEvent(battleInfo, inviter, invitee));
    }

    @Override
    public final void onBattleRequestReject(TUILiveBattleManager.BattleInfo battleInfo,
            TUILiveBattleManager.BattleUser inviter, TUILiveBattleManager.BattleUser invitee) {
        TranscriberLog.log(store.logger, "Listener: onBattleRequestReject called", "message", 0,
                "Listener: onBattleRequestReject called");
        store.listeners.notify(new BattleRequestRejectedEvent(battleInfo, inviter, invitee));
    }

    @Override
    public final void onBattleRequestTimeout(TUILiveBattleManager.BattleInfo battleInfo,
            TUILiveBattleManager.BattleUser inviter, TUILiveBattleManager.BattleUser invitee) {
        TranscriberLog.log(store.logger, "Listener: onBattleRequestTimeout called", "message", 0,
                "Listener: onBattleRequestTimeout called");
        store.listeners.notify(new BattleRequestTimeoutEvent(battleInfo, inviter, invitee));
    }

    @Override
    public final void onBattleStarted(TUILiveBattleManager.BattleInfo battleInfo) {
        // Order is inviter first, then invitees in engine order: inviter A with invitees [B, C]
        // gives [A, B, C]. The list replaces any earlier value outright.
        ArrayList<SeatUserInfo> invitees = new ArrayList<>();
        SeatUserInfo inviter = BattleUserConverter.toSeatUserInfo(battleInfo.inviter);
        for (TUILiveBattleManager.BattleUser user : battleInfo.inviteeList) {
            invitees.add(BattleUserConverter.toSeatUserInfo(user));
        }
        store.battleUserList.setValue(CollectionsKt.plus(CollectionsKt.listOf(inviter), invitees));

        // Convert the engine battle info into the API battle info
        TUILiveBattleManager.BattleConfig config = battleInfo.config;
        // Engine config fields are copied one to one into the API BattleConfig;
        // RequestBattleCallback uses the same mapping for request responses.
        BattleConfig battleConfig = new BattleConfig(config.duration, config.needResponse, config.extensionInfo);
        store.battleInfo.setValue(
                new BattleInfo(battleInfo.battleId, battleConfig, battleInfo.startTime, battleInfo.endTime));

        TranscriberLog.log(store.logger, "Listener: onBattleStarted called", "message", 0,
                "Listener: onBattleStarted called");
        // The event gets the store itself plus the converted users, not the raw engine battle
        // info.
        store.listeners.notify(new BattleStartedEvent(store, inviter, invitees));
    }

    @Override
    public final void onBattleEnded(TUILiveBattleManager.BattleInfo battleInfo,
            TUILiveBattleManager.BattleStoppedReason reason) {
        // Battle end clears users and resets battleInfo to a default-constructed BattleInfo;
        // battleScore is not touched here, so scores stay until onBattleScoreChanged or
        // onUserExitBattle rewrites them.
        store.battleUserList.setValue(CollectionsKt.emptyList());
        store.battleInfo.setValue(new BattleInfo());

        TranscriberLog.log(store.logger, "Listener: onBattleEnded called", "message", 0,
                "Listener: onBattleEnded called");
        store.listeners.notify(new BattleEndedEvent(battleInfo));
    }

    @Override
    public final void onUserJoinBattle(String battleID, TUILiveBattleManager.BattleUser battleUser) {
        // Appends to the current list with no duplicate check, so a second join for the same user
        // adds a second entry.
        store.battleUserList.setValue(CollectionsKt.plus((Collection<SeatUserInfo>) store.battleUserList.getValue(),
                CollectionsKt.listOf(BattleUserConverter.toSeatUserInfo(battleUser))));

        TranscriberLog.log(store.logger, "Listener: onUserJoinBattle called", "message", 0,
                "Listener: onUserJoinBattle called");
        store.listeners.notify(new BattleUserJoinEvent(battleID, battleUser));
    }

    @Override
    public final void onUserExitBattle(String battleID, TUILiveBattleManager.BattleUser battleUser) {
        // Every entry with the leaving user's ID is dropped, duplicates included; other users keep
        // their order.
        List<SeatUserInfo> remainingUsers = new ArrayList<>();
        for (SeatUserInfo user : store.battleUserList.getValue()) {
            // Intrinsics.areEqual treats two null IDs as equal.
            if (!Intrinsics.areEqual(user.getUserID(), battleUser.userId)) {
                remainingUsers.add(user);
            }
        }
        store.battleUserList.setValue(remainingUsers);

        // LinkedHashMap keeps the surviving scores in the order the current map yields them.
        Map<String, Integer> remainingScores = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : store.battleScore.getValue().entrySet()) {
            if (!Intrinsics.areEqual(entry.getKey(), battleUser.userId)) {
                remainingScores.put(entry.getKey(), entry.getValue());
            }
        }
        store.battleScore.setValue(remainingScores);

        TranscriberLog.log(store.logger, "Listener: onUserExitBattle called", "message", 0,
                "Listener: onUserExitBattle called");
        store.listeners.notify(new BattleUserExitEvent(battleID, battleUser));
    }

    @Override
    public final void onBattleScoreChanged(String battleId, List battleUsers) {
        // A null list clears all scores to an empty map.
        if (battleUsers == null) {
            store.battleScore.setValue(MapsKt.emptyMap());
        } else {
            // Presizes the map: for a known size n, Kotlin's mapCapacity gives about n / 0.75 + 1,
            // floored here at 16, so 30 users give 41 while 3 users give 16.
            int capacity = RangesKt.coerceAtLeast(
                    MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(battleUsers, 10)), 16);
            Map<String, Integer> scores = new LinkedHashMap<>(capacity);
            // The raw List is cast to engine BattleUser objects; any other element type fails with
            // ClassCastException here.
            for (TUILiveBattleManager.BattleUser battleUser : (List<TUILiveBattleManager.BattleUser>) battleUsers) {
                Pair<String, Integer> pair = TuplesKt.to(battleUser.userId, battleUser.score);
                // A repeated user ID keeps its last score. Users missing from the new list lose
                // their score, because the whole map is replaced.
                scores.put(pair.getFirst(), pair.getSecond());
            }
            store.battleScore.setValue(scores);
        }
    }
}
