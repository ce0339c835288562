/*
 * Holds the battle state of one live room and forwards battle commands to the room engine's shared
 * battle manager. The three MutableStateFlows for battle info, battle users and scores are bundled
 * once into battleState, so readers always get the same flow instances. Each command logs its
 * arguments and passes the engine a callback object that holds this store and the caller's handler
 * or callback. The battle observer is attached in onLiveStarted and detached in onLiveEnded, so
 * those two calls must come in that order to pair up. Listeners added through addBattleListener go
 * into a listener registry.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig;
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.BattleListener;
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback;
import io.trtc.tuikit.atomicxcore.api.live.BattleState;
import io.trtc.tuikit.atomicxcore.api.live.BattleStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry;
import io.trtc.tuikit.atomicxcore.impl.common.WeakRefClearedPredicateOne;
import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogger;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;
import java.util.Map;

/**
 * Battle store for one live room. It exposes battle info, battle users and battle scores
 * through battleState. Commands go to the engine's TUILiveBattleManager, and each reply arrives in
 * a callback bound to this store.
 */
public final class BattleStoreImpl extends BattleStore implements LiveStateListener {
    /**
     * Starts with an empty string, a default-constructed BattleConfig and two zeros, so collectors
     * of battleState have a value before the engine reports anything.
     */
    public final MutableStateFlow<BattleInfo> battleInfo = StateFlowKt.MutableStateFlow(new BattleInfo("", new io.trtc.tuikit.atomicxcore.api.live.BattleConfig(), 0, 0));
    /**
     * Starts empty, so a collector reading before any event sees no battle users rather than null.
     */
    public final MutableStateFlow<List<SeatUserInfo>> battleUserList = StateFlowKt.MutableStateFlow(CollectionsKt.<SeatUserInfo>emptyList());
    public final BattleState battleState;
    /**
     * Fetched once in the constructor from the shared engine. Every command and the observer
     * add/remove in this class go through this same manager instance.
     */
    public final TUILiveBattleManager battleManager;
    public final LiveBattleObserver observer;
    /**
     * Starts as an empty map. The flow holds an immutable map value, so changes have to replace
     * the whole map instead of editing it in place.
     */
    public final MutableStateFlow<Map<String, Integer>> battleScore = StateFlowKt.MutableStateFlow(MapsKt.<String, Integer>emptyMap());
    public final TuikitLogger logger = LogFactory.createLogger("BattleStoreImpl", "file", "AtomicXCore-Live", "BattleStoreImpl");
    /**
     * Holds the listeners from addBattleListener and removeBattleListener. onLiveEnded prunes its
     * refs list with WeakRefClearedPredicateOne.
     */
    public final WeakListenerRegistry listeners = new WeakListenerRegistry();

    /**
     * liveID is only null-checked and not stored. The store binds to whatever
     * TUIRoomEngine.sharedInstance() returns, so all stores built in one process talk to the same
     * engine.
     */
    public BattleStoreImpl(String liveID) {
        super();
        TUIRoomEngine roomEngine = TUIRoomEngine.sharedInstance();
        Intrinsics.checkNotNullExpressionValue(roomEngine, "sharedInstance(...)");
        Intrinsics.checkNotNullParameter(liveID, "liveID");
        Intrinsics.checkNotNullParameter(roomEngine, "roomEngine");
        this.battleManager = roomEngine.getLiveBattleManager();
        // One observer is created per store, so onLiveStarted and onLiveEnded add and remove
        // the same instance.
        this.observer = new LiveBattleObserver(this);
        // Built after the field initializers have run, so it wraps the flow objects that callbacks
        // write to. Replacing any of the three fields later would detach them from battleState.
        this.battleState = new BattleState(this.battleInfo, this.battleUserList, this.battleScore);
    }

    @Override
    public void onLiveInfoChanged(LiveInfo liveInfo) {
        Intrinsics.checkNotNullParameter(liveInfo, "liveInfo");
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: afterEnterRoom called with liveInfo=" + liveInfo, "message");
        logger.logWithLevel(0, "API: afterEnterRoom called with liveInfo=" + liveInfo);
    }

    @Override
    public void acceptBattle(String battleID, CompletionHandler completionHandler) {
        GiftLogger.log("API: acceptBattle called with battleID=", battleID, this.logger, "message", 0);
        this.battleManager.acceptBattle(battleID, new AcceptBattleCallback(this, completionHandler));
    }

    @Override
    public void addBattleListener(BattleListener battleListener) {
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: addBattleListener called with listener=" + battleListener, "message");
        logger.logWithLevel(0, "API: addBattleListener called with listener=" + battleListener);
        this.listeners.register(battleListener);
    }

    @Override
    public void onLiveStarted(String liveID) {
        Intrinsics.checkNotNullParameter(liveID, "liveID");
        GiftLogger.log("API: beforeEnterRoom called with liveID=", liveID, this.logger, "message", 0);
        this.battleManager.addObserver(this.observer);
    }

    @Override
    public void cancelBattleRequest(String battleID, List userIDList, CompletionHandler completionHandler) {
        Intrinsics.checkNotNullParameter(userIDList, "userIDList");
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: cancelBattleRequest called with battleID=" + battleID + ", userIDList=" + userIDList, "message");
        logger.logWithLevel(0, "API: cancelBattleRequest called with battleID=" + battleID + ", userIDList=" + userIDList);
        this.battleManager.cancelBattleRequest(battleID, userIDList, new CancelBattleRequestCallback(this, completionHandler));
    }

    @Override
    public void exitBattle(String battleID, CompletionHandler completionHandler) {
        GiftLogger.log("API: exitBattle called with battleID=", battleID, this.logger, "message", 0);
        this.battleManager.exitBattle(battleID, new ExitBattleCallback(this, completionHandler));
    }

    @Override
    public BattleState getBattleState() {
        return this.battleState;
    }

    @Override
    public void onLiveEnded(String liveID) {
        Intrinsics.checkNotNullParameter(liveID, "liveID");
        GiftLogger.log("API: leaveRoom called with liveID=", liveID, this.logger, "message", 0);
        CollectionsKt.removeAll(this.listeners.refs, WeakRefClearedPredicateOne.INSTANCE);
        this.battleManager.removeObserver(this.observer);
    }

    @Override
    public void rejectBattle(String battleID, CompletionHandler completionHandler) {
        GiftLogger.log("API: rejectBattle called with battleID=", battleID, this.logger, "message", 0);
        this.battleManager.rejectBattle(battleID, new RejectBattleCallback(this, completionHandler));
    }

    @Override
    public void removeBattleListener(BattleListener battleListener) {
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: removeBattleListener called with listener=" + battleListener, "message");
        logger.logWithLevel(0, "API: removeBattleListener called with listener=" + battleListener);
        this.listeners.unregister(battleListener);
    }

    @Override
    public void requestBattle(BattleConfig battleConfig, List userIDList, int timeout, BattleRequestCallback battleRequestCallback) {
        TUILiveBattleManager.BattleConfig engineConfig;
        Intrinsics.checkNotNullParameter(battleConfig, "config");
        Intrinsics.checkNotNullParameter(userIDList, "userIDList");
        TuikitLogger logger = this.logger;
        Intrinsics.checkNotNullParameter("API: requestBattle called with config=" + battleConfig + ", userIDList=" + userIDList + ", timeout=" + timeout, "message");
        logger.logWithLevel(0, "API: requestBattle called with config=" + battleConfig + ", userIDList=" + userIDList + ", timeout=" + timeout);
        if (battleConfig == null) {
            engineConfig = new TUILiveBattleManager.BattleConfig();
        } else {
            // Copies duration, needResponse and extensionInfo into the engine's own config type.
            // The timeout and the user list go to the manager as given.
            engineConfig = new TUILiveBattleManager.BattleConfig();
            engineConfig.duration = battleConfig.getDuration();
            engineConfig.needResponse = battleConfig.getNeedResponse();
            engineConfig.extensionInfo = battleConfig.getExtensionInfo();
        }
        // The engine receives a fresh engine-side config object on every call, so later changes to
        // the caller's BattleConfig do not affect a request already sent.
        this.battleManager.requestBattle(engineConfig, userIDList, timeout, new RequestBattleCallback(this, battleRequestCallback));
    }
}
