// Stand-in for TUIRoomEngine (not served): the host battle manager; there are no other hosts, so a
// battle request answers USER_NOT_EXIST for every invitee; the other calls succeed.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.ArrayList;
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

    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();
    private int mBattleSeq;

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
        synchronized (this) {
            battleInfo.battleId = "local-battle-" + (++mBattleSeq);
        }
        battleInfo.config = config != null ? config : new BattleConfig();
        TUIRoomDefine.LoginUserInfo self = TUIRoomEngine.getSelfInfo();
        battleInfo.inviter.userId = self.userId;
        battleInfo.inviter.userName = self.userName;
        battleInfo.inviter.avatarUrl = self.avatarUrl;
        Map<String, BattleCode> result = new LinkedHashMap<>();
        if (userIdList != null) {
            for (String userId : userIdList) {
                result.put(userId, BattleCode.USER_NOT_EXIST);
            }
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(battleInfo, result);
            }
        });
    }

    public void cancelBattleRequest(String battleId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }

    public void acceptBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }

    public void rejectBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }

    public void exitBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        TUIRoomEngine.succeed(callback);
    }
}
