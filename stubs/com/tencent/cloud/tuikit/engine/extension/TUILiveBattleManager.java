// Stand-in for TUIRoomEngine (not served): the host battle manager; a battle request reaches the hosts
// whose engines are in a room in this process (any other invitee answers USER_NOT_EXIST); an invitee's
// accepting starts the battle for both, leaving it ends it for all.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveBattleManager {
    public enum BattleCode {
        UNKNOWN(-1), SUCCESS(0), USER_NOT_EXIST(1), BATTLING(2), BATTLING_OTHER_ROOM(3), RETRY(4);

        private final int mValue;

        BattleCode(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum BattleStoppedReason {
        TIME_OVER, OTHER_EXIT
    }

    public static class BattleConfig {
        public int duration;
        public boolean needResponse = true;
        public String extensionInfo = "";
    }

    public static class BattleUser {
        public String roomId = "";
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public int score;
    }

    public static class BattleInfo {
        public String battleId = "";
        public BattleConfig config = new BattleConfig();
        public long startTime;
        public long endTime;
        public BattleUser inviter = new BattleUser();
        public List<BattleUser> inviteeList = new ArrayList<>();
    }

    public abstract static class Observer {
        public void onBattleStarted(BattleInfo battleInfo) {
        }

        public void onBattleEnded(BattleInfo battleInfo, BattleStoppedReason reason) {
        }

        public void onUserJoinBattle(String battleId, BattleUser battleUser) {
        }

        public void onUserExitBattle(String battleId, BattleUser battleUser) {
        }

        public void onBattleScoreChanged(String battleId, List<BattleUser> battleUserList) {
        }

        public void onBattleRequestReceived(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {
        }

        public void onBattleRequestCancelled(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {
        }

        public void onBattleRequestAccept(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {
        }

        public void onBattleRequestReject(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {
        }

        public void onBattleRequestTimeout(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {
        }
    }

    public interface BattleRequestCallback {
        void onSuccess(BattleInfo battleInfo, Map<String, BattleCode> resultMap);

        void onError(TUICommonDefine.Error error, String message);
    }

    private static final Map<String, BattleInfo> BATTLES = new HashMap<>();
    private static int sBattleSeq;
    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();
    private final TUIRoomEngine mEngine;

    public TUILiveBattleManager(TUIRoomEngine engine) {
        mEngine = engine;
    }

    private static BattleUser userOf(TUIRoomEngine engine) {
        BattleUser user = new BattleUser();
        TUIRoomDefine.UserInfo info = engine.roomUser();
        user.roomId = engine.currentRoom() == null ? "" : engine.currentRoom().roomId;
        user.userId = info.userId;
        user.userName = info.userName;
        user.avatarUrl = info.avatarUrl;
        return user;
    }

    /** The managers of the battle's hosts who are in a room. */
    private static List<TUILiveBattleManager> hostsOf(BattleInfo battle) {
        List<TUILiveBattleManager> hosts = new ArrayList<>();
        List<BattleUser> users = new ArrayList<>(battle.inviteeList);
        users.add(0, battle.inviter);
        for (BattleUser user : users) {
            TUIRoomEngine engine = TUIRoomEngine.engineOf(user.userId);
            if (engine != null) {
                hosts.add(engine.getLiveBattleManager());
            }
        }
        return hosts;
    }

    public void addObserver(Observer observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void requestBattle(BattleConfig config, List<String> userIdList, int timeout, BattleRequestCallback callback) {
        BattleInfo battleInfo = new BattleInfo();
        synchronized (BATTLES) {
            battleInfo.battleId = "local-battle-" + (++sBattleSeq);
            BATTLES.put(battleInfo.battleId, battleInfo);
        }
        battleInfo.config = config != null ? config : new BattleConfig();
        battleInfo.inviter = userOf(mEngine);
        Map<String, BattleCode> result = new LinkedHashMap<>();
        List<TUILiveBattleManager> invited = new ArrayList<>();
        if (userIdList != null) {
            for (String userId : userIdList) {
                TUIRoomEngine engine = TUIRoomEngine.engineOf(userId);
                result.put(userId, engine == null || engine == mEngine ? BattleCode.USER_NOT_EXIST : BattleCode.SUCCESS);
                if (result.get(userId) == BattleCode.SUCCESS) {
                    invited.add(engine.getLiveBattleManager());
                }
            }
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(battleInfo, result);
            }
            for (TUILiveBattleManager host : invited) {
                for (Observer observer : host.mObservers) {
                    observer.onBattleRequestReceived(battleInfo, battleInfo.inviter, userOf(host.mEngine));
                }
            }
        });
    }

    public void cancelBattleRequest(String battleId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }

    /** Joins the battle: it starts for every host in it. */
    public void acceptBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        BattleInfo battle;
        synchronized (BATTLES) {
            battle = BATTLES.get(battleId);
        }
        if (battle == null) {
            TUIRoomEngine.fail(callback, TUICommonDefine.Error.FAILED, "no such battle: " + battleId);
            return;
        }
        BattleUser self = userOf(mEngine);
        battle.inviteeList.add(self);
        battle.startTime = System.currentTimeMillis() / 1000;
        battle.endTime = battle.startTime + battle.config.duration;
        List<TUILiveBattleManager> hosts = hostsOf(battle);
        TUIRoomEngine.succeed(callback);
        TUIRoomEngine.post(() -> {
            for (TUILiveBattleManager host : hosts) {
                for (Observer observer : host.mObservers) {
                    if (host != this) {
                        observer.onBattleRequestAccept(battle, battle.inviter, self);
                    }
                    observer.onBattleStarted(battle);
                }
            }
        });
    }

    public void rejectBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        BattleInfo battle;
        synchronized (BATTLES) {
            battle = BATTLES.get(battleId);
        }
        TUIRoomEngine.succeed(callback);
        if (battle == null) {
            return;
        }
        BattleUser self = userOf(mEngine);
        List<TUILiveBattleManager> hosts = hostsOf(battle);
        TUIRoomEngine.post(() -> {
            for (TUILiveBattleManager host : hosts) {
                for (Observer observer : host.mObservers) {
                    observer.onBattleRequestReject(battle, battle.inviter, self);
                }
            }
        });
    }

    /** Leaving a battle ends it for every host in it. */
    public void exitBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        BattleInfo battle;
        synchronized (BATTLES) {
            battle = BATTLES.remove(battleId);
        }
        TUIRoomEngine.succeed(callback);
        if (battle == null) {
            return;
        }
        List<TUILiveBattleManager> hosts = hostsOf(battle);
        TUIRoomEngine.post(() -> {
            for (TUILiveBattleManager host : hosts) {
                for (Observer observer : host.mObservers) {
                    observer.onBattleEnded(battle, BattleStoppedReason.OTHER_EXIT);
                }
            }
        });
    }
}
