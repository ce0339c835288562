/*
 * Receives live battle events from TUILiveBattleManager and sends each one on to the battle
 * observers held by the shared LiveCoreViewImplObserverDeprecated context. Every overridden
 * callback hands a lambda to context.forEachBattleObserver, and that lambda calls a matching
 * static notify helper for each observer yielded. The helper checks the observer for null before
 * calling it, so a null entry is skipped. The four request-outcome events and the request-received
 * event give observers only the battleId taken from BattleInfo, plus both users; started and ended
 * events pass the whole BattleInfo. The forwarder keeps no state beyond the context reference.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class BattleEventForwarder extends TUILiveBattleManager.Observer {
    /**
     * Owner of the battle observer collection; every event is dispatched through it without a null
     * check, so it must be set at construction.
     */
    public final LiveCoreViewImplObserverDeprecated context;

    public BattleEventForwarder(LiveCoreViewImplObserverDeprecated context) {
        this.context = context;
    }

    // 收到PK请求：将事件分发给所有 BattleObserver
    @Override
    public void onBattleRequestReceived(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser, TUILiveBattleManager.BattleUser battleUser2) {
        // battleInfo is checked before dispatch because each helper reads battleInfo.battleId; a
        // null would otherwise fail only once the first non-null observer is reached.
        Intrinsics.checkNotNullParameter(battleInfo, "battleInfo");
        context.forEachBattleObserver((observer) -> {
            notifyBattleRequestReceived(battleInfo, battleUser, battleUser2, observer);
        });
    }

    /**
     * Runs once per observer yielded by the context and narrows BattleInfo to its id; for example,
     * a BattleInfo whose battleId is "b1" arrives at the observer as the string "b1", with both
     * users passed unchanged.
     */
    public static void notifyBattleRequestReceived(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser,
                                                   TUILiveBattleManager.BattleUser battleUser2, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onBattleRequestReceived(battleInfo.battleId, battleUser, battleUser2);
    }

    // PK请求超时未响应：将事件分发给所有 BattleObserver
    @Override
    public void onBattleRequestTimeout(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser, TUILiveBattleManager.BattleUser battleUser2) {
        // Same shape as the request-received path: validate battleInfo, then one timeout callback
        // per observer yielded by the context.
        Intrinsics.checkNotNullParameter(battleInfo, "battleInfo");
        context.forEachBattleObserver((observer) -> {
            notifyBattleRequestTimedOut(battleInfo, battleUser, battleUser2, observer);
        });
    }

    public static void notifyBattleRequestTimedOut(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser,
                                                   TUILiveBattleManager.BattleUser battleUser2, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onBattleRequestTimeout(battleInfo.battleId, battleUser, battleUser2);
    }

    // PK请求被拒绝：将事件分发给所有 BattleObserver
    @Override
    public void onBattleRequestReject(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser, TUILiveBattleManager.BattleUser battleUser2) {
        // Rejection follows the same pattern: the non-null battleInfo is reduced to its id for
        // each observer.
        Intrinsics.checkNotNullParameter(battleInfo, "battleInfo");
        context.forEachBattleObserver((observer) -> {
            notifyBattleRequestRejected(battleInfo, battleUser, battleUser2, observer);
        });
    }

    public static void notifyBattleRequestRejected(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser,
                                                   TUILiveBattleManager.BattleUser battleUser2, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onBattleRequestReject(battleInfo.battleId, battleUser, battleUser2);
    }

    // PK请求已被接受：将事件分发给所有 BattleObserver
    @Override
    public void onBattleRequestAccept(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser, TUILiveBattleManager.BattleUser battleUser2) {
        // Acceptance is validated and dispatched the same way as rejection and timeout.
        Intrinsics.checkNotNullParameter(battleInfo, "battleInfo");
        context.forEachBattleObserver((observer) -> {
            notifyBattleRequestAccepted(battleInfo, battleUser, battleUser2, observer);
        });
    }

    public static void notifyBattleRequestAccepted(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser,
                                                   TUILiveBattleManager.BattleUser battleUser2, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onBattleRequestAccept(battleInfo.battleId, battleUser, battleUser2);
    }

    // PK请求被取消：将事件分发给所有 BattleObserver
    @Override
    public void onBattleRequestCancelled(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser, TUILiveBattleManager.BattleUser battleUser2) {
        // Cancellation is validated and dispatched the same way as the other request outcomes.
        Intrinsics.checkNotNullParameter(battleInfo, "battleInfo");
        context.forEachBattleObserver((observer) -> {
            notifyBattleRequestCancelled(battleInfo, battleUser, battleUser2, observer);
        });
    }

    public static void notifyBattleRequestCancelled(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleUser battleUser,
                                                    TUILiveBattleManager.BattleUser battleUser2, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onBattleRequestCancelled(battleInfo.battleId, battleUser, battleUser2);
    }

    // 用户加入PK：将事件分发给所有 BattleObserver
    @Override
    public void onUserJoinBattle(String s, TUILiveBattleManager.BattleUser battleUser) {
        // Neither the string s nor the user is null-checked here, so a null from the engine
        // reaches observers as it is.
        context.forEachBattleObserver((observer) -> {
            notifyUserJoinBattle(s, battleUser, observer);
        });
    }

    public static void notifyUserJoinBattle(String s, TUILiveBattleManager.BattleUser battleUser, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onUserJoinBattle(s, battleUser);
    }

    // 用户退出PK：将事件分发给所有 BattleObserver
    @Override
    public void onUserExitBattle(String s, TUILiveBattleManager.BattleUser battleUser) {
        // Exit events mirror join events: both values pass through unchanged and unchecked.
        context.forEachBattleObserver((observer) -> {
            notifyUserExitBattle(s, battleUser, observer);
        });
    }

    public static void notifyUserExitBattle(String s, TUILiveBattleManager.BattleUser battleUser, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onUserExitBattle(s, battleUser);
    }

    // PK积分变化：将事件分发给所有 BattleObserver
    @Override
    public void onBattleScoreChanged(String s, List list) {
        // The score list is passed through raw and unchanged. Its element type is whatever the
        // engine supplies, and this class does no casting or copying.
        context.forEachBattleObserver((observer) -> {
            notifyBattleScoreChanged(s, list, observer);
        });
    }

    public static void notifyBattleScoreChanged(String s, List list, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onBattleScoreChanged(s, list);
    }

    // PK开始：将事件分发给所有 BattleObserver
    @Override
    public void onBattleStarted(TUILiveBattleManager.BattleInfo battleInfo) {
        // Unlike the request events, the whole BattleInfo goes to observers rather than only its
        // id.
        Intrinsics.checkNotNullParameter(battleInfo, "battleInfo");
        context.forEachBattleObserver((observer) -> {
            notifyBattleStarted(battleInfo, observer);
        });
    }

    public static void notifyBattleStarted(TUILiveBattleManager.BattleInfo battleInfo, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onBattleStarted(battleInfo);
    }

    // PK结束：将事件分发给所有 BattleObserver
    @Override
    public void onBattleEnded(TUILiveBattleManager.BattleInfo battleInfo, TUILiveBattleManager.BattleStoppedReason battleStoppedReason) {
        // Observers receive only battleInfo; battleStoppedReason is not passed on. battleInfo is
        // not null-checked on this path.
        context.forEachBattleObserver((observer) -> {
            notifyBattleEnded(battleInfo, observer);
        });
    }

    public static void notifyBattleEnded(TUILiveBattleManager.BattleInfo battleInfo, LiveCoreViewDefine.BattleObserver observer) {
        if (observer != null) observer.onBattleEnded(battleInfo);
    }
}
